package com.rendania.partners.data;

/**
 * Implementations report an int view type, and getViewType is their only member.
 */
public interface EstimateType {
    int getViewType();
}
