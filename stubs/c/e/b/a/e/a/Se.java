// Stand-in for Google Mobile Ads' internal adapter creator (shrunk name Se); see README.
package c.e.b.a.e.a;

public final class Se {
}
