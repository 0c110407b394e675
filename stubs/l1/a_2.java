// Stand-in for a core library's consumer.
package l1;

public interface a_2 {
    void accept(Object value);
}
