package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/** A {@link NumberVerifier} that accepts numbers mapping to a known {@link ResourceKind}. */
final class ResourceCheckFilter implements NumberVerifier {
  /**
   * Shared instance, because the filter keeps no state.
   */
  static final NumberVerifier INSTANCE = new ResourceCheckFilter();

  private ResourceCheckFilter() {
  }

  @Override
  public boolean test(int id) {
    // Accepts an id only when it maps to a known kind, so unknown ids give false instead of
    // throwing.
    return ResourceKind.fromNumber(id) != null;
  }
}
