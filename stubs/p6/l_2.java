// Stand-in for an engine plugin's marker interface.
package p6;

public interface l_2 {
}
