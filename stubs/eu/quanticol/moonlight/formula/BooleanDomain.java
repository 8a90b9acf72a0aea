// Stand-in for the monitoring library's Boolean domain of verdicts.
package eu.quanticol.moonlight.formula;

public class BooleanDomain implements SignalDomain<Boolean> {
  public Boolean conjunction(Boolean x, Boolean y) {
    return x && y;
  }

  public Boolean disjunction(Boolean x, Boolean y) {
    return x || y;
  }

  public Boolean negation(Boolean x) {
    return !x;
  }

  public Boolean computeLessThan(double x, double y) {
    return x < y;
  }

  public Boolean computeGreaterThan(double x, double y) {
    return x > y;
  }

  public Boolean computeGreaterOrEqualThan(double x, double y) {
    return x >= y;
  }
}
