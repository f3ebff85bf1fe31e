/*
 * Declares another empty package-private class with no members or behaviour.
 */
package b6;

class g_2 {
}
