/*
 * Declares three account states, NEW, EXISTING and UNAUTHORIZED, in that order.
 */
package app.baby;

public enum AccountStatus {
  NEW, EXISTING, UNAUTHORIZED
}
