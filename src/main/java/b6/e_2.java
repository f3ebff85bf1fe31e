/*
 * Declares an empty package-private class with no members or behaviour.
 */
package b6;

class e_2 {
}
