/*
 * Runs the favourite local service end to end against the host that setUpClass starts once. Every
 * test shares that service and one database, so each test keeps to its own ID range, such as 201,
 * 301 or 1001, and to its own group and company values, which keeps group-filtered counts free of
 * rows from other tests. _addFavourite creates a favourite, sets its group and company, and adds
 * it in one step.
 */
package com.selrabex.favourites.service;

import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.service.PersistedModelLocalServiceRegistryUtil;
import com.liferay.portal.kernel.util.OrderByComparatorFactoryUtil;

import com.selrabex.favourites.host.FavouritesHost;
import com.selrabex.favourites.model.Favourite;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class FavouriteLocalServiceTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		_favouriteLocalService = FavouritesHost.start();
	}

	@Test
	public void testStart() {
		// The static util and the persisted-model registry must both hand out the very instance
		// the host started.
		Assert.assertSame(
			_favouriteLocalService, FavouriteLocalServiceUtil.getService());
		Assert.assertSame(
			_favouriteLocalService,
			PersistedModelLocalServiceRegistryUtil.
				getPersistedModelLocalService(Favourite.class.getName()));
		Assert.assertEquals(
			FavouriteLocalService.class.getName(),
			_favouriteLocalService.getOSGiServiceIdentifier());
	}

	@Test
	public void testAdd() {
		Favourite favourite = _favouriteLocalService.createFavourite(201);

		// A created favourite is new and already has a UUID, yet it is not stored until
		// addFavourite.
		Assert.assertTrue(favourite.isNew());
		Assert.assertNotNull(favourite.getUuid());
		Assert.assertNull(_favouriteLocalService.fetchFavourite(201));

		_favouriteLocalService.addFavourite(favourite);

		Assert.assertNotNull(_favouriteLocalService.fetchFavourite(201));

		// persist on the model is a second way to store a created favourite.
		_favouriteLocalService.createFavourite(202).persist();

		Assert.assertNotNull(_favouriteLocalService.fetchFavourite(202));
	}

	@Test
	public void testRead() throws Exception {
		_addFavourite(301, 30, 30);

		Assert.assertEquals(
			301, _favouriteLocalService.getFavourite(301).getFavouriteId());
		Assert.assertEquals(
			301, _favouriteLocalService.fetchFavourite(301).getFavouriteId());
		// getPersistedModel takes a Serializable key, so the ID is written as a Long.
		Assert.assertNotNull(_favouriteLocalService.getPersistedModel(301L));
		Assert.assertNull(_favouriteLocalService.fetchFavourite(399));

		Assert.assertThrows(
			PortalException.class,
			() -> _favouriteLocalService.getFavourite(399));
	}

	@Test
	public void testUpdate() {
		Favourite favourite = _addFavourite(401, 40, 40);

		favourite.setGroupId(41);

		// updateFavourite writes the changed group; further down, persist does the same for the
		// company.
		_favouriteLocalService.updateFavourite(favourite);

		Assert.assertEquals(
			41, _favouriteLocalService.fetchFavourite(401).getGroupId());

		favourite.setCompanyId(42);
		favourite.persist();

		Assert.assertEquals(
			42, _favouriteLocalService.fetchFavourite(401).getCompanyId());
	}

	@Test
	public void testDelete() throws Exception {
		_addFavourite(501, 50, 50);

		// Three delete routes are used: by ID, by object, and through deletePersistedModel;
		// afterwards no row is left in group 50.
		_favouriteLocalService.deleteFavourite(501);
		_favouriteLocalService.deleteFavourite(_addFavourite(502, 50, 50));
		_favouriteLocalService.deletePersistedModel(_addFavourite(503, 50, 50));

		Assert.assertEquals(
			0, _favouriteLocalService.dynamicQueryCount(_getDynamicQuery(50)));

		// 501 is already gone, so deleting it again must throw.
		Assert.assertThrows(
			PortalException.class,
			() -> _favouriteLocalService.deleteFavourite(501));
	}

	@Test
	public void testList() {
		_addFavourite(601, 60, 60);
		_addFavourite(602, 60, 60);

		List<Favourite> favourites = _favouriteLocalService.getFavourites(
			QueryUtil.ALL_POS, QueryUtil.ALL_POS);

		Assert.assertEquals(
			favourites.size(), _favouriteLocalService.getFavouritesCount());

		// The second row of the full list is compared with the single row of the page from 1 to 2,
		// whose end is exclusive.
		Favourite favourite = favourites.get(1);

		favourites = _favouriteLocalService.getFavourites(1, 2);

		Assert.assertEquals(1, favourites.size());
		Assert.assertEquals(
			favourite.getFavouriteId(), favourites.get(0).getFavouriteId());
	}

	@Test
	public void testUuidAndGroupId() throws Exception {
		// Group 70 and company 71 differ, so the lookup by UUID and group finds the row under 70
		// but not under 71.
		String uuid = _addFavourite(701, 70, 71).getUuid();

		Favourite favourite =
			_favouriteLocalService.getFavouriteByUuidAndGroupId(uuid, 70);

		Assert.assertEquals(701, favourite.getFavouriteId());
		Assert.assertNull(
			_favouriteLocalService.fetchFavouriteByUuidAndGroupId(uuid, 71));

		Assert.assertThrows(
			PortalException.class,
			() -> _favouriteLocalService.getFavouriteByUuidAndGroupId(
				uuid, 71));
	}

	@Test
	public void testUuidAndCompanyId() {
		Favourite favourite = _addFavourite(801, 80, 81);

		// Reuses the stored object under ID 802, so a second row with the same UUID is stored in
		// company 81 and the company finder returns both rows.
		favourite.setFavouriteId(802);

		_favouriteLocalService.addFavourite(favourite);

		List<Favourite> favourites =
			_favouriteLocalService.getFavouritesByUuidAndCompanyId(
				favourite.getUuid(), 81);

		Assert.assertEquals(2, favourites.size());

		// Ordered by favouriteId descending and cut to the first row, 802 comes before 801.
		favourites = _favouriteLocalService.getFavouritesByUuidAndCompanyId(
			favourite.getUuid(), 81, 0, 1,
			OrderByComparatorFactoryUtil.create(
				"Favourite", "favouriteId", false));

		Assert.assertEquals(802, favourites.get(0).getFavouriteId());
	}

	@Test
	public void testDynamicQuery() {
		_addFavourite(901, 90, 90);
		_addFavourite(902, 90, 90);

		Assert.assertEquals(
			2,
			_favouriteLocalService.dynamicQuery(_getDynamicQuery(90)).size());
		Assert.assertEquals(
			1,
			_favouriteLocalService.dynamicQuery(
				_getDynamicQuery(90), 1, 2).size());
		Assert.assertEquals(
			2, _favouriteLocalService.dynamicQueryCount(_getDynamicQuery(90)));
		// Both rows are in group 90, so counting distinct groupId gives 1 while the plain count
		// gives 2.
		Assert.assertEquals(
			1,
			_favouriteLocalService.dynamicQueryCount(
				_getDynamicQuery(90),
				ProjectionFactoryUtil.countDistinct("groupId")));
	}

	@Test
	public void testActionableDynamicQuery() throws Exception {
		_addFavourite(1001, 100, 100);
		_addFavourite(1002, 100, 100);

		for (ActionableDynamicQuery actionableDynamicQuery :
				new ActionableDynamicQuery[] {
					_favouriteLocalService.getActionableDynamicQuery(),
					_favouriteLocalService.getIndexableActionableDynamicQuery()
				}) {

			List<Favourite> favourites = new ArrayList<>();

			// Each query kind is limited to group 100 and must visit both rows, once each.
			actionableDynamicQuery.setGroupId(100);
			actionableDynamicQuery.setPerformActionMethod(
				(Favourite favourite) -> favourites.add(favourite));
			actionableDynamicQuery.performActions();

			Assert.assertEquals(2, favourites.size());
			Assert.assertEquals(2, actionableDynamicQuery.performCount());
		}
	}

	private Favourite _addFavourite(
		long favouriteId, long groupId, long companyId) {

		// Uses create and then add, so the UUID comes from create and the stored instance is
		// returned.
		Favourite favourite = _favouriteLocalService.createFavourite(
			favouriteId);

		favourite.setGroupId(groupId);
		favourite.setCompanyId(companyId);

		return _favouriteLocalService.addFavourite(favourite);
	}

	private DynamicQuery _getDynamicQuery(long groupId) {
		DynamicQuery dynamicQuery = _favouriteLocalService.dynamicQuery();

		// Filters on the model property groupId; each test passes its own group so that counts
		// stay isolated.
		return dynamicQuery.add(RestrictionsFactoryUtil.eq("groupId", groupId));
	}

	private static FavouriteLocalService _favouriteLocalService;

}
