// Stand-in for a camera library's stabilization modes.
package j0;

public enum b_2 {
    OFF, ON, PREVIEW
}
