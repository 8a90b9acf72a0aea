// Stand-in for the monitoring library's base class of a temporal script.
package eu.quanticol.moonlight;

import eu.quanticol.moonlight.formula.SignalDomain;

public abstract class MoonLightTemporalScript {
  private final String[] monitors;
  private SignalDomain<?> domain;

  public MoonLightTemporalScript(String... monitors) {
    this.monitors = monitors;
  }

  public String[] getMonitors() {
    return monitors.clone();
  }

  public void setMonitoringDomain(SignalDomain<?> domain) {
    this.domain = domain;
  }

  public SignalDomain<?> getMonitoringDomain() {
    return domain;
  }

  public abstract TemporalScriptComponent<?> selectTemporalComponent(String identifier);

  public abstract TemporalScriptComponent<?> selectDefaultTemporalComponent();
}
