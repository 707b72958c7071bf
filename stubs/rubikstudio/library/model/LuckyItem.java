// Stand-in for the rubikstudio wheel library's LuckyItem: one slice of the wheel.
package rubikstudio.library.model;

public class LuckyItem {
    public String topText;
    public int icon;
    public int color;
}
