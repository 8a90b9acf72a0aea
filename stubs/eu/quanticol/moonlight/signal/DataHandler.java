// Stand-in for the monitoring library's handlers that turn raw values into typed ones.
package eu.quanticol.moonlight.signal;

public interface DataHandler<T> {
  DataHandler<Double> REAL = value -> value;
  DataHandler<Integer> INTEGER = value -> (int) value;
  DataHandler<Boolean> BOOLEAN = value -> value != 0;

  T fromDouble(double value);
}
