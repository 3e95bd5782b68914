/*
 * Stand-in for vlayout's layout helper base (the library is not served). VirtualLayoutManager lays
 * every sub-adapter out as plain rows, so a helper only names the layout a sub-adapter asks for.
 */
package f.b.a.a;

public abstract class b_2 {
}
