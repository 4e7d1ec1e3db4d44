package com.rendania.partners.data;

import Zc.h_2;

public interface NewsRepository {
    /**
     * This returns h_2 directly and takes no callback, unlike the other repositories here.
     */
    h_2 getNews();
}
