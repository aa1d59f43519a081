package in.jalveria.funtoosh;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
