// Stand-in for the ad SDK's initialisation listener (shrunk name b.b.b.a.a.w.c).
package b.b.b.a.a.w;

public interface c {
    void a(b_2 status);
}
