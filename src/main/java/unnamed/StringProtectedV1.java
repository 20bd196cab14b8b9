/*
 * Marker annotation with no members, kept in class files by default retention.
 */
package unnamed;

public @interface StringProtectedV1 {
}
