// Stand-in for a camera library's task run when a future succeeds.
package r0;

public interface f extends Runnable {
}
