// Stand-in for the monitoring library's temporal monitors over signals sampled at their map's keys.
package eu.quanticol.moonlight.monitoring.temporal;

import eu.quanticol.moonlight.formula.Interval;
import eu.quanticol.moonlight.formula.SignalDomain;

import java.util.TreeMap;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public interface TemporalMonitor<T, R> {
  /** Each value holds from its time to the next; the signal ends at its last time. */
  TreeMap<Double, R> monitor(TreeMap<Double, T> signal);

  static <T, R> TemporalMonitor<T, R> atomicMonitor(Function<T, R> atomic) {
    return signal -> {
      TreeMap<Double, R> out = new TreeMap<>();
      signal.forEach((t, value) -> out.put(t, atomic.apply(value)));
      return out;
    };
  }

  static <T, R> TemporalMonitor<T, R> notMonitor(TemporalMonitor<T, R> m, SignalDomain<R> domain) {
    return signal -> {
      TreeMap<Double, R> out = m.monitor(signal);
      out.replaceAll((t, value) -> domain.negation(value));
      return out;
    };
  }

  static <T, R> TemporalMonitor<T, R> andMonitor(TemporalMonitor<T, R> left, SignalDomain<R> domain,
      TemporalMonitor<T, R> right) {
    return signal -> {
      TreeMap<Double, R> out = left.monitor(signal);
      TreeMap<Double, R> other = right.monitor(signal);
      out.keySet().retainAll(other.keySet());
      out.replaceAll((t, value) -> domain.conjunction(value, other.get(t)));
      return out;
    };
  }

  static <T, R> TemporalMonitor<T, R> globallyMonitor(TemporalMonitor<T, R> m, SignalDomain<R> domain) {
    return window(m, null, domain::conjunction);
  }

  static <T, R> TemporalMonitor<T, R> globallyMonitor(TemporalMonitor<T, R> m, SignalDomain<R> domain,
      Interval interval) {
    return window(m, interval, domain::conjunction);
  }

  static <T, R> TemporalMonitor<T, R> eventuallyMonitor(TemporalMonitor<T, R> m, SignalDomain<R> domain,
      Interval interval) {
    return window(m, interval, domain::disjunction);
  }

  /**
   * At each time t, folds the values in force over [t+a, t+b], or over [t, end] with no interval;
   * times with t+b past the end get no verdict.
   */
  private static <T, R> TemporalMonitor<T, R> window(TemporalMonitor<T, R> m, Interval interval,
      BinaryOperator<R> fold) {
    return signal -> {
      TreeMap<Double, R> in = m.monitor(signal);
      TreeMap<Double, R> out = new TreeMap<>();
      for (double t : in.keySet()) {
        double from = interval == null ? t : t + interval.getStart();
        double to = interval == null ? in.lastKey() : t + interval.getEnd();
        if (to > in.lastKey()) break;
        out.put(t, in.subMap(in.floorKey(from), true, to, true).values().stream().reduce(fold).get());
      }
      return out;
    };
  }
}
