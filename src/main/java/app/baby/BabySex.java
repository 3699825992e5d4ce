/*
 * Declares two constants, MALE and FEMALE, with no fields or methods.
 */
package app.baby;

public enum BabySex {
  MALE,
  FEMALE
}
