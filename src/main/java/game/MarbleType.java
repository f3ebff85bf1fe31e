/*
 * Enumerates two constants, type_marble and type_targetarea, with no fields or methods.
 */
package game;

public enum MarbleType {
    type_marble,
    type_targetarea
}
