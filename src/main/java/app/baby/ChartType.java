/*
 * Two chart kinds, a normal chart and a Fenton chart.
 */
package app.baby;

public enum ChartType {
  NORMAL_CHART,
  FENTON_CHART
}
