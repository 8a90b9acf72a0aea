// Stand-in for the monitoring library's component that runs one monitor of a script.
package eu.quanticol.moonlight;

import eu.quanticol.moonlight.formula.SignalDomain;
import eu.quanticol.moonlight.monitoring.temporal.TemporalMonitor;
import eu.quanticol.moonlight.signal.Record;
import eu.quanticol.moonlight.signal.RecordHandler;

import java.util.TreeMap;
import java.util.function.Function;

public class TemporalScriptComponent<S> {
  private final RecordHandler signalHandler;
  private final RecordHandler parametersHandler;
  private final Function<Record, TemporalMonitor<Record, S>> builder;

  public TemporalScriptComponent(String name, RecordHandler signalHandler, SignalDomain<S> domain,
      RecordHandler parametersHandler, Function<Record, TemporalMonitor<Record, S>> builder) {
    this.signalHandler = signalHandler;
    this.parametersHandler = parametersHandler;
    this.builder = builder;
  }

  /**
   * samples[i] holds the values at times[i], in the signal handler's order. Returns the verdicts
   * by time.
   */
  public TreeMap<Double, S> monitor(double[] times, double[][] samples, double... parameters) {
    TreeMap<Double, Record> signal = new TreeMap<>();
    for (int i = 0; i < times.length; i++) {
      signal.put(times[i], signalHandler.fromDoubles(samples[i]));
    }
    return builder.apply(parametersHandler.fromDoubles(parameters)).monitor(signal);
  }
}
