// Stand-in for a camera library's device-quirk marker.
package h0;

public interface Quirk {
}
