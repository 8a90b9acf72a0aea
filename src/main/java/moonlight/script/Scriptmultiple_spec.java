/*
 * Defines temporal monitors over a three-column signal record of two real speeds and an integer
 * gear, and registers four named specifications. A caller picks a specification by name. The
 * matching getMONITOR_ method pairs the shared signal handler with that specification's parameter
 * handler and a function that turns a parameter record into a monitor. That function unpacks the
 * parameter record by position into doubles and builds a formula tree from globally, eventually,
 * and, not and atomic monitors. Monitors are evaluated in the Boolean domain set by the
 * constructor, and an unrecognised name yields Spec1.
 */
package moonlight.script;

import eu.quanticol.moonlight.MoonLightTemporalScript;
import eu.quanticol.moonlight.TemporalScriptComponent;
import eu.quanticol.moonlight.formula.BooleanDomain;
import eu.quanticol.moonlight.formula.Interval;
import eu.quanticol.moonlight.formula.SignalDomain;
import eu.quanticol.moonlight.monitoring.temporal.TemporalMonitor;
import eu.quanticol.moonlight.signal.DataHandler;
import eu.quanticol.moonlight.signal.Record;
import eu.quanticol.moonlight.signal.RecordHandler;

import java.util.HashMap;

import static eu.quanticol.moonlight.monitoring.temporal.TemporalMonitor.*;

public class Scriptmultiple_spec extends MoonLightTemporalScript {
  private DataHandler<Boolean> _output_handler_ = DataHandler.BOOLEAN;
  /**
   * Column layout shared by every specification: index 0 is v_speed, 1 is e_speed and 2 is gear.
   * The formula lambdas read t.get(0) and t.get(1) by these positions, so reordering the puts
   * below changes what they compare.
   */
  private RecordHandler _signal_handler_ = generateSignalRecordHandler();

  private static RecordHandler generateSignalRecordHandler() {
    int index = 0;
    HashMap<String, Integer> map = new HashMap<String, Integer>();
    map.put("v_speed", index++);
    map.put("e_speed", index++);
    map.put("gear", index++);

    // The DataHandler array order must match the indices assigned above: REAL, REAL, INTEGER.
    return new RecordHandler(map, new DataHandler<?>[] {DataHandler.REAL, DataHandler.REAL, DataHandler.INTEGER});
  }

  /**
   * Unpacks the parameter record by position, so index 0 must be omega as laid out by
   * Spec1_parameters_handler_.
   */
  private <S> TemporalMonitor<Record, S> _FORMULA_Spec1(SignalDomain<S> domain, Record record) {
    return _FORMULA_Spec1(domain,
      record.get(0, Double.class));
  }

  private <S> TemporalMonitor<Record, S> _FORMULA_Spec1(SignalDomain<S> domain, 
      double omega) {
    // Holds when e_speed (column 1) stays strictly below omega at every time considered. For
    // example, with omega 3000, an e_speed peaking at 2999 gives true, while a single sample at
    // 3000 gives false.
    return globallyMonitor(
        atomicMonitor(
            t -> domain.computeLessThan(t.get(1, Double.class), omega)),
        domain);
  }

  private <S> TemporalMonitor<Record, S> _FORMULA_Spec2(SignalDomain<S> domain, Record record) {
    return _FORMULA_Spec2(domain,
      record.get(0, Double.class), 
      record.get(1, Double.class));
  }

  private <S> TemporalMonitor<Record, S> _FORMULA_Spec2(SignalDomain<S> domain, 
      double omega, 
      double v) {
    // Both conditions must hold together at each time: e_speed below omega and v_speed (column 0)
    // below v.
    return globallyMonitor(
        andMonitor(
            atomicMonitor(
                t -> domain.computeLessThan(t.get(1, Double.class), omega)),
            domain,
            atomicMonitor(
                t -> domain.computeLessThan(t.get(0, Double.class), v))),
        domain);
  }

  private <S> TemporalMonitor<Record, S> _FORMULA_Spec6(SignalDomain<S> domain, Record record) {
    // The positions omega, v, T follow the order of Spec6_parameters_handler_.
    return _FORMULA_Spec6(domain,
      record.get(0, Double.class), 
      record.get(1, Double.class), 
      record.get(2, Double.class));
  }

  private <S> TemporalMonitor<Record, S> _FORMULA_Spec6(SignalDomain<S> domain, 
      double omega, 
      double v, 
      double T) {
    // Negates a conjunction, so the result is true unless v_speed stays strictly above v
    // throughout [0, T] and e_speed also stays below omega. For example, with v=100 and T=5, a
    // v_speed of 101 over the whole window with e_speed in bounds makes the inner and true, so
    // Spec6 reports false.
    return notMonitor(andMonitor(globallyMonitor(
        atomicMonitor(t -> domain.computeGreaterThan(t.get(0, Double.class), v)),
        domain,
        new Interval(0, T)),
        domain,
        globallyMonitor(
            atomicMonitor(
                t -> domain.computeLessThan(t.get(1, Double.class), omega)),
            domain)),
        domain);
  }

  private <S> TemporalMonitor<Record, S> _FORMULA_Spec7(SignalDomain<S> domain, Record record) {
    return _FORMULA_Spec7(domain,
      record.get(0, Double.class), 
      record.get(1, Double.class), 
      record.get(2, Double.class));
  }

  private <S> TemporalMonitor<Record, S> _FORMULA_Spec7(SignalDomain<S> domain, 
      double omega, 
      double v, 
      double T) {
    // Requires v_speed to reach at least v somewhere within [0, T] while e_speed stays below
    // omega. Unlike Spec6, this uses >= and eventually, and the result is not negated.
    return andMonitor(eventuallyMonitor(
        atomicMonitor(t -> domain.computeGreaterOrEqualThan(t.get(0, Double.class), v)),
        domain,
        new Interval(0, T)),
        domain,
        globallyMonitor(
            atomicMonitor(
                t -> domain.computeLessThan(t.get(1, Double.class), omega)),
            domain));
  }

  /**
   * Maps parameter names to positions; its single REAL slot is what _FORMULA_Spec1 reads as index
   * 0.
   */
  private RecordHandler Spec1_parameters_handler_ = generateSpec1ParametersRecordHandler();
  
  private static RecordHandler generateSpec1ParametersRecordHandler() {
    int index = 0;
    HashMap<String, Integer> map = new HashMap<String, Integer>();
    map.put("omega", index++);

    return new RecordHandler(map, new DataHandler<?>[] {DataHandler.REAL});
  }
  
  /**
   * Two REAL slots, omega then v, read by _FORMULA_Spec2 at indices 0 and 1.
   */
  private RecordHandler Spec2_parameters_handler_ = generateSpec2ParametersRecordHandler();
  
  private static RecordHandler generateSpec2ParametersRecordHandler() {
    int index = 0;
    HashMap<String, Integer> map = new HashMap<String, Integer>();
    map.put("omega", index++);
    map.put("v", index++);

    return new RecordHandler(map, new DataHandler<?>[] {DataHandler.REAL, DataHandler.REAL});
  }
  
  /**
   * Three REAL slots: T is real, so the window bound passed to Interval may be fractional.
   */
  private RecordHandler Spec6_parameters_handler_ = generateSpec6ParametersRecordHandler();
  
  private static RecordHandler generateSpec6ParametersRecordHandler() {
    int index = 0;
    HashMap<String, Integer> map = new HashMap<String, Integer>();
    map.put("omega", index++);
    map.put("v", index++);
    map.put("T", index++);

    return new RecordHandler(map, new DataHandler<?>[] {DataHandler.REAL, DataHandler.REAL, DataHandler.REAL});
  }
  
  /**
   * Same layout as Spec6's, kept as a separate handler for this specification.
   */
  private RecordHandler Spec7_parameters_handler_ = generateSpec7ParametersRecordHandler();
  
  private static RecordHandler generateSpec7ParametersRecordHandler() {
    int index = 0;
    HashMap<String, Integer> map = new HashMap<String, Integer>();
    map.put("omega", index++);
    map.put("v", index++);
    map.put("T", index++);

    return new RecordHandler(map, new DataHandler<?>[] {DataHandler.REAL, DataHandler.REAL, DataHandler.REAL});
  }
  
  
  /**
   * Bundles the name, the signal layout, the parameter layout and a factory that builds a monitor
   * from each parameter record. The lambda captures the domain so every monitor it builds uses it.
   */
  private <S> TemporalScriptComponent<?> getMONITOR_Spec1(SignalDomain<S> domain) {
    return new TemporalScriptComponent<>(
      "Spec1",
      _signal_handler_,
      domain,
      Spec1_parameters_handler_,
      r -> _FORMULA_Spec1(domain, r));
  }

  private <S> TemporalScriptComponent<?> getMONITOR_Spec2(SignalDomain<S> domain) {
    return new TemporalScriptComponent<>(
      "Spec2",
      _signal_handler_,
      domain,
      Spec2_parameters_handler_,
      r -> _FORMULA_Spec2(domain, r));
  }

  private <S> TemporalScriptComponent<?> getMONITOR_Spec6(SignalDomain<S> domain) {
    return new TemporalScriptComponent<>(
      "Spec6",
      _signal_handler_,
      domain,
      Spec6_parameters_handler_,
      r -> _FORMULA_Spec6(domain, r));
  }

  private <S> TemporalScriptComponent<?> getMONITOR_Spec7(SignalDomain<S> domain) {
    return new TemporalScriptComponent<>(
      "Spec7",
      _signal_handler_,
      domain,
      Spec7_parameters_handler_,
      r -> _FORMULA_Spec7(domain, r));
  }

  
  public Scriptmultiple_spec() {
    // These names are the identifiers that selectTemporalComponent recognises.
    super("Spec1", "Spec2", "Spec6", "Spec7");
    // The Boolean domain makes each atomic comparison yield a true/false verdict.
    this.setMonitoringDomain(new BooleanDomain());
  }

  @SuppressWarnings("unchecked")
  public TemporalScriptComponent<?> selectTemporalComponent(String identifier) {
    if ("Spec1".equals(identifier)) return getMONITOR_Spec1(this.getMonitoringDomain());
    if ("Spec2".equals(identifier)) return getMONITOR_Spec2(this.getMonitoringDomain());
    if ("Spec6".equals(identifier)) return getMONITOR_Spec6(this.getMonitoringDomain());
    if ("Spec7".equals(identifier)) return getMONITOR_Spec7(this.getMonitoringDomain());
    // Any other identifier falls back to Spec1 instead of failing. This includes null, since
    // equals is called on the literal.
    return getMONITOR_Spec1(this.getMonitoringDomain());
  }

  @SuppressWarnings("unchecked")
  public TemporalScriptComponent<?> selectDefaultTemporalComponent() {
    // Returns the same component as the fallback in selectTemporalComponent.
    return getMONITOR_Spec1(this.getMonitoringDomain());
  }
  
}
