package org.valrilix.libraries;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int anim_scale_factor = 0x7f04003a;
    public static final int circle_end_color = 0x7f0400db;
    public static final int circle_start_color = 0x7f0400dc;
    public static final int dots_primary_color = 0x7f040196;
    public static final int dots_secondary_color = 0x7f040197;
    public static final int liked = 0x7f0402d6;
  }
  public static final class string {
    private string() {}

    public static final int app_name = 0x7f13001f;
  }
  public static final class styleable {
    private styleable() {}

    public static final int[] XplosionView = { 0x7f04003a, 0x7f0400db, 0x7f0400dc, 0x7f040196, 0x7f040197, 0x7f0402d6 };
    public static final int XplosionView_anim_scale_factor = 0;
    public static final int XplosionView_circle_end_color = 1;
    public static final int XplosionView_circle_start_color = 2;
    public static final int XplosionView_dots_primary_color = 3;
    public static final int XplosionView_dots_secondary_color = 4;
    public static final int XplosionView_liked = 5;
  }
}
