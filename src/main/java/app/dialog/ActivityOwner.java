/*
 * Empty marker type that the activity-related dialog listeners accept and ignore.
 */
package app.dialog;

public class ActivityOwner {
}
