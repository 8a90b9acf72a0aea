/*
 * Runs each monitor on one five-sample trace and compares the string form of the verdict map, so
 * expected strings follow its key order and format; an unknown name, null and the default
 * component are all expected to act as Spec1.
 */
package moonlight.script;

import static org.junit.Assert.assertEquals;

import eu.quanticol.moonlight.TemporalScriptComponent;
import org.junit.Test;

public class Scriptmultiple_specTest {
  private static final double[] TIMES = {0, 5, 10, 15, 20};
  // v_speed, e_speed, gear
  private static final double[][] SAMPLES = {
      {100, 2000, 2}, {130, 3500, 3}, {125, 4200, 4}, {110, 3000, 3}, {90, 2500, 2}};
  /**
   * Time 10 carries e_speed 4200, not below 4000, so every window reaching it fails and only 15
   * and 20 hold.
   */
  private static final String SPEC1_AT_4000 = "{0.0=false, 5.0=false, 10.0=false, 15.0=true, 20.0=true}";

  private final Scriptmultiple_spec script = new Scriptmultiple_spec();

  private String run(TemporalScriptComponent<?> component, double... parameters) {
    return component.monitor(TIMES, SAMPLES, parameters).toString();
  }

  private String run(String monitor, double... parameters) {
    return run(script.selectTemporalComponent(monitor), parameters);
  }

  @Test
  public void spec1HoldsWhileESpeedStaysBelowOmegaToTheEnd() {
    assertEquals(SPEC1_AT_4000, run("Spec1", 4000));
    assertEquals("{0.0=true, 5.0=true, 10.0=true, 15.0=true, 20.0=true}", run("Spec1", 4500));
  }

  @Test
  public void spec2AlsoNeedsVSpeedBelowV() {
    assertEquals("{0.0=false, 5.0=false, 10.0=false, 15.0=true, 20.0=true}", run("Spec2", 4500, 120));
  }

  @Test
  public void spec6HoldsOnceVSpeedDropsToVWithinT() {
    assertEquals("{0.0=false, 5.0=false, 10.0=true}", run("Spec6", 4500, 95, 10));
  }

  @Test
  public void spec7NeedsVSpeedToReachVWithinT() {
    // v_speed 130 at time 5 lies inside the windows from 0 and 5 but not the one from 10; later
    // times get no verdict because their windows would pass the last time 20.
    assertEquals("{0.0=true, 5.0=true, 10.0=false}", run("Spec7", 4500, 130, 10));
  }

  @Test
  public void unknownNullAndDefaultSelectSpec1() {
    assertEquals(SPEC1_AT_4000, run("Spec3", 4000));
    assertEquals(SPEC1_AT_4000, run((String) null, 4000));
    assertEquals(SPEC1_AT_4000, run(script.selectDefaultTemporalComponent(), 4000));
  }

  @Test
  public void boundedWindowTakesTheSampleAtTPlusTAndStopsTBeforeTheEnd() {
    // The window from 1 reaches the sample 130 at time 11, the one from 0 stops at 10, and time 11
    // gets no verdict since 21 passes the last time 12.
    double[][] samples = {{100, 0, 1}, {100, 0, 1}, {130, 0, 1}, {100, 0, 1}};
    assertEquals("{0.0=false, 1.0=true}",
        script.selectTemporalComponent("Spec7").monitor(new double[] {0, 1, 11, 12}, samples, 4500, 130, 10).toString());
  }
}
