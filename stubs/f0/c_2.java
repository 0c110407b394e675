// Stand-in for a camera library's result of an unsupported feature group.
package f0;

public class c_2 extends f {
    public static final c_2 a = new c_2();
}
