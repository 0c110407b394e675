// Stand-in for a camera library's image info.
package b0;

public interface ImageInfo {
    long c();
}
