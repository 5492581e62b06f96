// Stand-in for the ad SDK's ad listener (shrunk name b.b.b.a.a.c): a() is called once an ad is closed.
package b.b.b.a.a;

public abstract class c {
    public abstract void a();
}
