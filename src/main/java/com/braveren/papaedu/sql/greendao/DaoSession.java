/*
 * Gives one database session a set of ten DAOs, each reached through its own getter, and registers
 * each DAO under an entity class. The constructor clones the shared per-DAO configs from the map,
 * gives every clone an identity scope of the requested type, builds each DAO from its clone, then
 * registers it. The session's DAOs share only the session and the database passed to the base
 * class, while each keeps its own config and cache. A session opened with the same map and
 * database again gets fresh DaoConfig clones, so its identity scopes are separate from this one's.
 */
package com.braveren.papaedu.sql.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.braveren.papaedu.database.model.DownloadAlbum;
import com.braveren.papaedu.database.model.ExamPart;
import com.braveren.papaedu.database.model.DownloadLesson;
import com.braveren.papaedu.database.model.DownloadMedia;
import com.braveren.papaedu.database.model.DownloadCourse;
import com.braveren.papaedu.sql.entity.OfflineCourseModel;
import com.braveren.papaedu.database.model.MaterialDetail;
import com.braveren.papaedu.database.model.QuestionItem;
import com.braveren.papaedu.database.model.UserIdentity;
import com.braveren.papaedu.database.model.VideoPlayRecord;


/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DAO configs; each holds the table metadata plus the identity scope
     * that serves as this session's entity cache for that DAO.
     */
    private final DaoConfig albumModelDaoConfig;
    private final DaoConfig answerModelDaoConfig;
    private final DaoConfig newClassModelDaoConfig;
    private final DaoConfig newCourseModelDaoConfig;
    private final DaoConfig newLessonModelDaoConfig;
    private final DaoConfig offlineCourseModelDaoConfig;
    private final DaoConfig partModelDaoConfig;
    private final DaoConfig questionModelDaoConfig;
    private final DaoConfig userIdentityDaoConfig;
    private final DaoConfig videoPlayTimeModelDaoConfig;

    /**
     * One DAO instance per config; fields are final and set once in the constructor, so every
     * getter returns the same object for the session's lifetime.
     */
    private final AlbumModelDao albumModelDao;
    private final AnswerModelDao answerModelDao;
    private final NewClassModelDao newClassModelDao;
    private final NewCourseModelDao newCourseModelDao;
    private final NewLessonModelDao newLessonModelDao;
    private final OfflineCourseModelDao offlineCourseModelDao;
    private final PartModelDao partModelDao;
    private final QuestionModelDao questionModelDao;
    private final UserIdentityDao userIdentityDao;
    private final VideoPlayTimeModelDao videoPlayTimeModelDao;

    /**
     * The map must hold an entry for every one of the ten DAO classes below, because a missing key
     * makes get return null and the following clone call throw a NullPointerException. The type
     * argument decides what kind of identity scope each config gets.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity scope out of the shared config in the map, so
        // entities cached by one session are not seen by another; initIdentityScope must run
        // before the DAO is built from the config.
        albumModelDaoConfig = daoConfigMap.get(AlbumModelDao.class).clone();
        albumModelDaoConfig.initIdentityScope(type);

        answerModelDaoConfig = daoConfigMap.get(AnswerModelDao.class).clone();
        answerModelDaoConfig.initIdentityScope(type);

        newClassModelDaoConfig = daoConfigMap.get(NewClassModelDao.class).clone();
        newClassModelDaoConfig.initIdentityScope(type);

        newCourseModelDaoConfig = daoConfigMap.get(NewCourseModelDao.class).clone();
        newCourseModelDaoConfig.initIdentityScope(type);

        newLessonModelDaoConfig = daoConfigMap.get(NewLessonModelDao.class).clone();
        newLessonModelDaoConfig.initIdentityScope(type);

        offlineCourseModelDaoConfig = daoConfigMap.get(OfflineCourseModelDao.class).clone();
        offlineCourseModelDaoConfig.initIdentityScope(type);

        partModelDaoConfig = daoConfigMap.get(PartModelDao.class).clone();
        partModelDaoConfig.initIdentityScope(type);

        questionModelDaoConfig = daoConfigMap.get(QuestionModelDao.class).clone();
        questionModelDaoConfig.initIdentityScope(type);

        userIdentityDaoConfig = daoConfigMap.get(UserIdentityDao.class).clone();
        userIdentityDaoConfig.initIdentityScope(type);

        videoPlayTimeModelDaoConfig = daoConfigMap.get(VideoPlayTimeModelDao.class).clone();
        videoPlayTimeModelDaoConfig.initIdentityScope(type);

        // Each DAO is constructed only after all configs are cloned and scoped, and it receives
        // this session so it can reach back to it.
        albumModelDao = new AlbumModelDao(albumModelDaoConfig, this);
        answerModelDao = new AnswerModelDao(answerModelDaoConfig, this);
        newClassModelDao = new NewClassModelDao(newClassModelDaoConfig, this);
        newCourseModelDao = new NewCourseModelDao(newCourseModelDaoConfig, this);
        newLessonModelDao = new NewLessonModelDao(newLessonModelDaoConfig, this);
        offlineCourseModelDao = new OfflineCourseModelDao(offlineCourseModelDaoConfig, this);
        partModelDao = new PartModelDao(partModelDaoConfig, this);
        questionModelDao = new QuestionModelDao(questionModelDaoConfig, this);
        userIdentityDao = new UserIdentityDao(userIdentityDaoConfig, this);
        videoPlayTimeModelDao = new VideoPlayTimeModelDao(videoPlayTimeModelDaoConfig, this);

        // registerDao links an entity class to the DAO that handles it, so session-level calls
        // that take an entity resolve to the matching DAO; DownloadAlbum goes to the album DAO,
        // ExamPart to the answer DAO, and so on down the list.
        registerDao(DownloadAlbum.class, albumModelDao);
        registerDao(ExamPart.class, answerModelDao);
        registerDao(DownloadLesson.class, newClassModelDao);
        registerDao(DownloadMedia.class, newCourseModelDao);
        registerDao(DownloadCourse.class, newLessonModelDao);
        registerDao(OfflineCourseModel.class, offlineCourseModelDao);
        registerDao(MaterialDetail.class, partModelDao);
        registerDao(QuestionItem.class, questionModelDao);
        registerDao(UserIdentity.class, userIdentityDao);
        registerDao(VideoPlayRecord.class, videoPlayTimeModelDao);
    }

    /**
     * Returns the single DAO built in the constructor; no lazy creation or null check is needed
     * because the field is final.
     */
    public AlbumModelDao getAlbumModelDao() {
        return albumModelDao;
    }

    public AnswerModelDao getAnswerModelDao() {
        return answerModelDao;
    }

    public NewClassModelDao getNewClassModelDao() {
        return newClassModelDao;
    }

    public NewCourseModelDao getNewCourseModelDao() {
        return newCourseModelDao;
    }

    public NewLessonModelDao getNewLessonModelDao() {
        return newLessonModelDao;
    }

    public OfflineCourseModelDao getOfflineCourseModelDao() {
        return offlineCourseModelDao;
    }

    public PartModelDao getPartModelDao() {
        return partModelDao;
    }

    public QuestionModelDao getQuestionModelDao() {
        return questionModelDao;
    }

    public UserIdentityDao getUserIdentityDao() {
        return userIdentityDao;
    }

    public VideoPlayTimeModelDao getVideoPlayTimeModelDao() {
        return videoPlayTimeModelDao;
    }

}
