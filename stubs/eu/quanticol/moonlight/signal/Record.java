// Stand-in for the monitoring library's record of typed values.
package eu.quanticol.moonlight.signal;

public class Record {
  private final Object[] values;

  Record(Object[] values) {
    this.values = values;
  }

  public <T> T get(int index, Class<T> type) {
    return type.cast(values[index]);
  }
}
