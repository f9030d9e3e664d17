/*
 * Adds nothing of its own; every service method comes from FavouriteLocalServiceBaseImpl.
 */
package com.selrabex.favourites.service.impl;

import aQute.bnd.annotation.ProviderType;

import com.selrabex.favourites.service.base.FavouriteLocalServiceBaseImpl;

@ProviderType
public class FavouriteLocalServiceImpl extends FavouriteLocalServiceBaseImpl {
}
