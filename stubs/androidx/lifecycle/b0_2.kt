// Stand-in for a lifecycle library's class, which nothing reads.
package androidx.lifecycle

class b0_2
