/*
 * Declares three constants, PEE, POO and BOTH; DiaperChangeActivity sends the chosen constant's
 * name.
 */
package app.baby;

public enum DiaperChangeType {
  PEE,
  POO,
  BOTH
}
