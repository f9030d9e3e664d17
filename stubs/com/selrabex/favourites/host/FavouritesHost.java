/**
 * Stands in for Liferay Portal 7.0 and its Spring extender, on portal-impl,
 * Hibernate 3.6 and an in-memory HSQLDB.
 */

package com.selrabex.favourites.host;

import com.liferay.portal.dao.db.DBManagerImpl;
import com.liferay.portal.dao.orm.hibernate.DialectImpl;
import com.liferay.portal.dao.orm.hibernate.DynamicQueryFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.OrderFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.ProjectionFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.PropertyFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.RestrictionsFactoryImpl;
import com.liferay.portal.dao.orm.hibernate.SessionImpl;
import com.liferay.portal.kernel.concurrent.ThreadPoolExecutor;
import com.liferay.portal.kernel.configuration.Filter;
import com.liferay.portal.kernel.dao.db.DBManagerUtil;
import com.liferay.portal.kernel.dao.db.DBType;
import com.liferay.portal.kernel.dao.orm.Dialect;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.OrderFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.PropertyFactoryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.dao.orm.SessionFactory;
import com.liferay.portal.kernel.executor.PortalExecutorManager;
import com.liferay.portal.kernel.service.PersistedModelLocalServiceRegistryUtil;
import com.liferay.portal.kernel.util.Props;
import com.liferay.portal.kernel.util.PropsUtil;
import com.liferay.portal.kernel.util.StringUtil;
import com.liferay.portal.kernel.uuid.PortalUUIDUtil;
import com.liferay.portal.service.PersistedModelLocalServiceRegistryImpl;
import com.liferay.portal.uuid.PortalUUIDImpl;
import com.liferay.registry.BasicRegistryImpl;
import com.liferay.registry.RegistryUtil;

import com.selrabex.favourites.model.Favourite;
import com.selrabex.favourites.service.FavouriteLocalService;
import com.selrabex.favourites.service.base.FavouriteLocalServiceBaseImpl;
import com.selrabex.favourites.service.impl.FavouriteLocalServiceImpl;
import com.selrabex.favourites.service.persistence.impl.FavouritePersistenceImpl;

import java.lang.reflect.Field;

import java.sql.Connection;
import java.sql.Statement;

import java.util.Properties;

import org.hibernate.cfg.Configuration;
import org.hibernate.dialect.HSQLDialect;

import org.hsqldb.jdbc.JDBCDataSource;

public class FavouritesHost {

	public static void main(String[] args) throws Exception {
		FavouriteLocalService favouriteLocalService = start();

		for (long favouriteId = 1; favouriteId <= 3; favouriteId++) {
			favouriteLocalService.createFavourite(favouriteId).persist();
		}

		favouriteLocalService.deleteFavourite(2);

		for (Favourite favourite : favouriteLocalService.getFavourites(0, 9)) {
			System.out.println(favourite.toXmlString());
		}
	}

	public static synchronized FavouriteLocalService start() throws Exception {
		if (_favouriteLocalService != null) {
			return _favouriteLocalService;
		}

		JDBCDataSource dataSource = new JDBCDataSource();

		dataSource.setUrl(_URL);
		dataSource.setUser("sa");

		HostProps hostProps = new HostProps();

		hostProps.load(
			PersistedModelLocalServiceRegistryImpl.class.getResourceAsStream(
				"/portal.properties"));

		PropsUtil.setProps(hostProps);

		DBManagerUtil.setDBManager(new DBManagerImpl());
		DBManagerUtil.setDB(DBType.HYPERSONIC, dataSource);

		try (Connection connection = dataSource.getConnection();
			Statement statement = connection.createStatement()) {

			statement.execute(
				DBManagerUtil.getDB().buildSQL(
					StringUtil.read(
						FavouritesHost.class.getClassLoader(),
						"META-INF/sql/tables.sql")));
		}

		Configuration configuration = new Configuration();

		configuration.setProperty(
			"hibernate.dialect", HSQLDialect.class.getName());
		configuration.setProperty("hibernate.connection.url", _URL);
		configuration.setProperty("hibernate.connection.username", "sa");
		configuration.setProperty("hibernate.connection.autocommit", "true");
		configuration.addResource("META-INF/module-hbm.xml");

		new DynamicQueryFactoryUtil().setDynamicQueryFactory(
			new DynamicQueryFactoryImpl());
		new RestrictionsFactoryUtil().setRestrictionsFactory(
			new RestrictionsFactoryImpl());
		new ProjectionFactoryUtil().setProjectionFactory(
			new ProjectionFactoryImpl());
		new PropertyFactoryUtil().setPropertyFactory(new PropertyFactoryImpl());
		new OrderFactoryUtil().setOrderFactory(new OrderFactoryImpl());
		new PortalUUIDUtil().setPortalUUID(new PortalUUIDImpl());

		BasicRegistryImpl registry = new BasicRegistryImpl();

		RegistryUtil.setRegistry(registry);

		registry.registerService(
			PortalExecutorManager.class, new HostPortalExecutorManager());

		FavouritePersistenceImpl favouritePersistence =
			new FavouritePersistenceImpl();

		favouritePersistence.setDataSource(dataSource);
		favouritePersistence.setSessionFactory(
			new HostSessionFactory(configuration.buildSessionFactory()));

		FavouriteLocalServiceImpl favouriteLocalService =
			new FavouriteLocalServiceImpl();

		favouriteLocalService.setFavouritePersistence(favouritePersistence);
		favouriteLocalService.setFavouriteLocalService(favouriteLocalService);

		PersistedModelLocalServiceRegistryImpl
			persistedModelLocalServiceRegistry =
				new PersistedModelLocalServiceRegistryImpl();

		new PersistedModelLocalServiceRegistryUtil().
			setPersistedModelLocalServiceRegistry(
				persistedModelLocalServiceRegistry);

		Field field = FavouriteLocalServiceBaseImpl.class.getDeclaredField(
			"persistedModelLocalServiceRegistry");

		field.setAccessible(true);

		field.set(favouriteLocalService, persistedModelLocalServiceRegistry);

		favouriteLocalService.afterPropertiesSet();

		registry.registerService(
			FavouriteLocalService.class, favouriteLocalService);

		_favouriteLocalService = favouriteLocalService;

		return _favouriteLocalService;
	}

	private static final String _URL = "jdbc:hsqldb:mem:favourites";

	private static FavouriteLocalService _favouriteLocalService;

	private static class HostPortalExecutorManager
		implements PortalExecutorManager {

		@Override
		public ThreadPoolExecutor getPortalExecutor(String name) {
			// Every name gets this one single-thread executor in this stub, while the portal keeps
			// a separate executor for each name.
			return _threadPoolExecutor;
		}

		@Override
		public ThreadPoolExecutor getPortalExecutor(
			String name, boolean createIfAbsent) {

			return _threadPoolExecutor;
		}

		@Override
		public ThreadPoolExecutor registerPortalExecutor(
			String name, ThreadPoolExecutor threadPoolExecutor) {

			return null;
		}

		@Override
		public void shutdown() {
			_threadPoolExecutor.shutdown();
		}

		@Override
		public void shutdown(boolean interrupt) {
			_threadPoolExecutor.shutdown();
		}

		private final ThreadPoolExecutor _threadPoolExecutor =
			new ThreadPoolExecutor(1, 1);

	}

	private static class HostProps extends Properties implements Props {

		@Override
		public boolean contains(String key) {
			return containsKey(key);
		}

		@Override
		public String get(String key) {
			return getProperty(key);
		}

		@Override
		public String get(String key, Filter filter) {
			return getProperty(
				key + "[" + filter.getSelectors()[0] + "]", get(key));
		}

		@Override
		public String[] getArray(String key) {
			return StringUtil.split(get(key));
		}

		@Override
		public String[] getArray(String key, Filter filter) {
			return StringUtil.split(get(key, filter));
		}

		@Override
		public Properties getProperties() {
			return this;
		}

		@Override
		public Properties getProperties(String prefix, boolean removePrefix) {
			// Returns null in this stub; the portal returns the properties whose keys start with
			// the prefix and strips the prefix from the keys when removePrefix is true.
			return null;
		}

	}

	private static class HostSessionFactory implements SessionFactory {

		@Override
		public void closeSession(Session session) {
			if (session != null) {
				session.flush();
				session.close();
			}
		}

		@Override
		public Session getCurrentSession() {
			// Returns null in this stub, where the portal returns the current Hibernate session.
			return null;
		}

		@Override
		public Dialect getDialect() {
			return new DialectImpl(new HSQLDialect());
		}

		@Override
		public Session openNewSession(Connection connection) {
			// Returns null in this stub, where the portal opens a session on the given connection.
			return null;
		}

		@Override
		public Session openSession() {
			return new SessionImpl(_sessionFactory.openSession());
		}

		private HostSessionFactory(
			org.hibernate.SessionFactory sessionFactory) {

			_sessionFactory = sessionFactory;
		}

		private final org.hibernate.SessionFactory _sessionFactory;

	}

}
