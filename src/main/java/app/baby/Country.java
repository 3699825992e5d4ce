/*
 * Declares the enum's seven constants in a fixed declaration order.
 */
package app.baby;

public enum Country {
  US, FR, CN, BE, NL, CA, DE
}
