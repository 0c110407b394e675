// Stand-in for a camera library's feature resolution result.
package f0;

public abstract class f {
}
