/*
 * Stand-in for vlayout's single-row (linear) layout helper (the library is not served).
 */
package f.b.a.a.j;

import f.b.a.a.b_2;

public class h_2 extends b_2 {
}
