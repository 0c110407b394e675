// Stand-in for a coroutines library's flow constants: the marker that stands for null.
package l8;

import m8.u_2;

public class c_2 {
    public static final u_2 b = new u_2("NULL");
}
