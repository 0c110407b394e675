// Stand-in for a coroutines library's named symbol.
package m8;

public class u_2 {
    private final String name;

    public u_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
