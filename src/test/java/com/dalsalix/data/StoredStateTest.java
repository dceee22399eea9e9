/*
 * Checks what the app writes to its SQLite database and reads back on a later start, against a
 * local CloudServer shared by the class. One test sets remote config values on the server, starts
 * the app and polls the DAO until the stored config row appears. The other registers and signs in
 * through UserRepository. It then reads the login row through a separate read-only connection to
 * the same file, restarts the app and checks that it comes up signed in with the remote repository
 * factory. await and awaitRows turn asynchronous repository callbacks and database writes into
 * blocking waits.
 */
package com.dalsalix.data;

import static org.junit.Assert.*;

import com.dalsalix.TestSupport;
import com.dalsalix.callback.HttpRequestCallBack;
import com.dalsalix.model.gen.DaoMaster;
import com.dalsalix.model.gen.LoginUserEntityDao;
import com.dalsalix.model.repository.factory.RemoteRepositoryFactory;
import com.dalsalix.model.repository.factory.RepositoryFactory;
import com.dalsalix.model.repository.local.greendao.DaoUtilsStore;
import com.dalsalix.model.repository.local.greendao.Entity.AppRemoteConfigEntity;
import com.dalsalix.model.repository.local.greendao.Entity.LoginUserEntity;
import com.dalsalix.model.repository.remote.UserRepository;
import com.dalsalix.model.request.AccountRegisterRequestModel;
import com.dalsalix.model.request.GetCheckCodeRequestModel;
import com.dalsalix.model.request.UserLoginRequestModel;
import com.dalsalix.model.response.AccountRegisterResponseModel;
import com.dalsalix.model.response.UserLoginResposneModel;
import com.dalsalix.server.CloudServer;

import android.database.sqlite.SQLiteDatabase;

import com.dalsalix.model.repository.local.greendao.DaoManager;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** What the app keeps in its SQLite database (IOTCamViewer.db) across starts: the remote app config and the login. */
@RunWith(RobolectricTestRunner.class)
public class StoredStateTest {

    @BeforeClass
    public static void startHosts() throws Exception {
        // One server serves both tests, so per-test state lives in the values each test sets on
        // it.
        CloudServer.start(0);
    }

    @AfterClass
    public static void stopHosts() {
        // The saved login is cleared before the server stops, so a later test class does not start
        // already signed in.
        CacheManager.clearLogininfo();
        CloudServer.stop();
    }

    /** The launch screen fetches config.json and stores it in AppRemoteConfigEntity. */
    @Test
    public void appConfigIsStored() {
        // These values must be set before startApp, because the launch screen fetches the config
        // during start-up.
        CloudServer.get().setCustomServiceUrl("http://127.0.0.1/support-desk");
        CloudServer.get().setEnableRewards(1);
        TestSupport.startApp();
        // The row is written asynchronously after start-up, so the query is polled until it
        // returns something.
        List<AppRemoteConfigEntity> stored = awaitRows(() -> DaoUtilsStore.getInstance().getAppRemoteConfigEntityDaoUtils().queryAll());
        assertEquals(1, stored.size());
        assertEquals("http://127.0.0.1/support-desk", stored.get(0).getCUSTOMSERVICE());
        assertEquals(1, stored.get(0).getEnableRewards());
    }

    /** Signed in, then a restart: the signed-in tokens are in the database file, and the next start uses the cloud repositories. */
    @Test
    public void loginSurvivesRestart() {
        TestSupport.startApp();
        // nanoTime gives a fresh address each run, so registering never collides with an account
        // already in the same database file.
        String email = "keeper" + System.nanoTime() + "@example.test";
        UserRepository users = new UserRepository();
        await(users::getCheckCode, new GetCheckCodeRequestModel(email, GetCheckCodeRequestModel.CODE_TYPE_REGISTE, "vk-1"));
        AccountRegisterRequestModel account = new AccountRegisterRequestModel();
        account.setEmail(email);
        account.setPassword("keeper123");
        // The server keeps the code it issued for the address, which stands in for the code read
        // from the email.
        account.setCode(CloudServer.get().getLastCheckCode(email));
        account.setCodeValidKey("vk-1");
        AccountRegisterResponseModel registered = await(users::register, account);
        assertNotNull(registered);
        UserLoginRequestModel login = new UserLoginRequestModel();
        login.setEmail(email);
        login.setPassword("keeper123");
        UserLoginResposneModel signedIn = await(users::login, login);
        assertNotNull(signedIn.getRequestToken());

        // a new process opens the same database file
        String file = ((SQLiteDatabase) DaoManager.getInstance().getDaoMaster().getDatabase().getRawDatabase()).getPath();
        // A new read-only connection reads the rows from the file itself, not from the app's DAO
        // session cache.
        Database db = new StandardDatabase(SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READONLY));
        List<LoginUserEntity> rows = new DaoMaster(db).newSession().getLoginUserEntityDao()
                .queryBuilder().where(LoginUserEntityDao.Properties.Email.eq(email)).list();
        assertEquals(1, rows.size());
        assertEquals(signedIn.getRequestToken(), rows.get(0).getRequestToken());
        db.close();

        // The second start reads the login from the database, which the three assertions below
        // depend on.
        TestSupport.startApp();
        assertTrue(CacheManager.isUserLogined());
        assertTrue(RepositoryFactory.getRepositoryFactory() instanceof RemoteRepositoryFactory);
        assertEquals(email, CacheManager.getLoginInfo().getEmail());
    }

    /**
     * Matches the shape of the repository methods, so that users::login and the like can be passed
     * in directly.
     */
    interface Call<Q, R> {
        Object run(Q request, HttpRequestCallBack<R> callBack);
    }

    /** Runs a repository call and waits (up to 10 s) for its answer on the RxJava thread. */
    private static <Q, R> R await(Call<Q, R> call, Q request) {
        // Holds null until an answer arrives, then the data, the marker "ok", or an
        // AssertionError.
        AtomicReference<Object> answer = new AtomicReference<>();
        call.run(request, new HttpRequestCallBack<R>() {
            @Override
            public void onSuccess(R data) {
                // A success with null data is stored as "ok", because null here means that no
                // answer has come yet.
                answer.set(data == null ? "ok" : data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure is stored, not thrown, so that it is raised on the test thread at
                // the check below.
                answer.set(new AssertionError(code + " " + msg));
            }
        });
        // At most 100 rounds of 100 ms idle plus 100 ms sleep, so about 10 s of sleep before
        // giving up.
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            TestSupport.idle(100);
            sleep(100);
        }
        Object result = answer.get();
        if (result instanceof AssertionError) throw (AssertionError) result;
        assertNotNull("no answer", result);
        // The "ok" marker turns back into the null data the callback received.
        @SuppressWarnings("unchecked") R typed = "ok".equals(result) ? null : (R) result;
        return typed;
    }

    private static <T> List<T> awaitRows(java.util.function.Supplier<List<T>> query) {
        // When time runs out it returns whatever the query gives, possibly empty, and leaves the
        // assertion to the caller.
        for (int i = 0; i < 100 && query.get().isEmpty(); i++) {
            TestSupport.idle(100);
            sleep(100);
        }
        return query.get();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of cutting the wait short silently.
            throw new AssertionError(e);
        }
    }
}
