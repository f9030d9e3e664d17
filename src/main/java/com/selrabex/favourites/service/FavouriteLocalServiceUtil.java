/*
 * Gives static access to the FavouriteLocalService found in the portal registry, through a service
 * tracker that is opened once when the class loads; each method forwards to that service.
 */
package com.selrabex.favourites.service;

import aQute.bnd.annotation.ProviderType;

import com.liferay.registry.Registry;
import com.liferay.registry.RegistryUtil;
import com.liferay.registry.ServiceTracker;

import com.selrabex.favourites.model.Favourite;

@ProviderType
public class FavouriteLocalServiceUtil {

	public static Favourite addFavourite(Favourite favourite) {
		return getService().addFavourite(favourite);
	}

	public static Favourite updateFavourite(Favourite favourite) {
		return getService().updateFavourite(favourite);
	}

	public static FavouriteLocalService getService() {
		return _serviceTracker.getService();
	}

	private static ServiceTracker<FavouriteLocalService, FavouriteLocalService> _serviceTracker;

	static {
		// A registry must be set in RegistryUtil before this class is first used, because this
		// block reads it.
		Registry registry = RegistryUtil.getRegistry();

		_serviceTracker = registry.trackServices(FavouriteLocalService.class);

		_serviceTracker.open();
	}

}
