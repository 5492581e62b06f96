// Stand-in for the ad SDK's initialisation status (shrunk name b.b.b.a.a.w.b_2).
package b.b.b.a.a.w;

public class b_2 {
}
