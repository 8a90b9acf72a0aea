// Stand-in for the monitoring library's handler that builds records from raw values.
package eu.quanticol.moonlight.signal;

import java.util.Map;

public class RecordHandler {
  private final DataHandler<?>[] handlers;

  /** variables maps each name to its index in the handlers and in every record built here. */
  public RecordHandler(Map<String, Integer> variables, DataHandler<?>[] handlers) {
    this.handlers = handlers;
  }

  public Record fromDoubles(double... values) {
    Object[] typed = new Object[handlers.length];
    for (int i = 0; i < typed.length; i++) {
      typed[i] = handlers[i].fromDouble(values[i]);
    }
    return new Record(typed);
  }
}
