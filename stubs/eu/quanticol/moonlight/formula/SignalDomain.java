// Stand-in for the monitoring library's domain of verdicts.
package eu.quanticol.moonlight.formula;

public interface SignalDomain<R> {
  R conjunction(R x, R y);

  R disjunction(R x, R y);

  R negation(R x);

  R computeLessThan(double x, double y);

  R computeGreaterThan(double x, double y);

  R computeGreaterOrEqualThan(double x, double y);
}
