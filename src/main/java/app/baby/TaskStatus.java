/*
 * Declares five constants from NOT_REQUIRED to REJECTED, with no fields or methods.
 */
package app.baby;

public enum TaskStatus {
  NOT_REQUIRED,
  TODO,
  INPROGRESS,
  COMPLETED,
  REJECTED
}
