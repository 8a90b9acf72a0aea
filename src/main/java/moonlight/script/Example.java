/*
 * Reads lines time,v_speed,e_speed,gear, splits each into its time and the remaining sample
 * values, passes the numbers after the monitor name as parameters and prints one time and verdict
 * per line of the returned map.
 */
package moonlight.script;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

/** Does the host's part: runs a chosen monitor of the script on a trace read from standard input. */
public class Example {
  public static void main(String[] args) {
    Scriptmultiple_spec script = new Scriptmultiple_spec();
    if (args.length == 0) {
      System.out.println("usage: Example MONITOR PARAMETERS... < trace.csv (lines time,v_speed,e_speed,gear); monitors: "
          + String.join(" ", script.getMonitors()) + "; parameters: Spec1 omega, Spec2 omega v, Spec6 and Spec7 omega v T");
      return;
    }
    // Each argument after the first must parse as a double, or NumberFormatException stops the run
    // before standard input is read.
    double[] parameters = Arrays.stream(args).skip(1).mapToDouble(Double::parseDouble).toArray();
    double[][] rows = new BufferedReader(new InputStreamReader(System.in)).lines()
        .filter(line -> !line.isBlank())
        .map(line -> Arrays.stream(line.split(",")).mapToDouble(s -> Double.parseDouble(s.trim())).toArray())
        .toArray(double[][]::new);
    double[] times = Arrays.stream(rows).mapToDouble(row -> row[0]).toArray();
    // Row [5, 130, 3500, 3] gives time 5 and sample [130, 3500, 3].
    double[][] samples = Arrays.stream(rows).map(row -> Arrays.copyOfRange(row, 1, row.length)).toArray(double[][]::new);
    script.selectTemporalComponent(args[0]).monitor(times, samples, parameters)
        .forEach((time, verdict) -> System.out.println(time + " " + verdict));
  }
}
