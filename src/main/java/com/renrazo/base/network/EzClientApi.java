/*
 * Declares the client's table of HTTP endpoints: each method binds one server path under /ez to a
 * Retrofit Call, with GET methods carrying their arguments as query-string parameters and POST
 * methods mostly sending one request object as the body. The interface holds no state and needs no
 * call order of its own; a Retrofit instance creates the implementation, and each returned Call
 * sends nothing until it is executed or enqueued. Every method whose body class comes from the
 * feed.proto package returns Call<Object>, so its reply is left untyped, while most of the others
 * pair a ReqOf request class with a RespOf response class of the same stem. Some types are shared
 * across paths, so one request or response class can serve two endpoints, and the same query key
 * can appear with different Java types in different methods.
 */
package com.renrazo.base.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.renrazo.dravovik.feed.proto.AckSkipLessonBody;
import com.renrazo.dravovik.feed.proto.AdvanceTestResultBody;
import com.renrazo.dravovik.feed.proto.CommonSceneType;
import com.renrazo.dravovik.feed.proto.CompleteLessonBody;
import com.renrazo.dravovik.feed.proto.DelFavorVocabularyBody;
import com.renrazo.dravovik.feed.proto.EffectTestResultBody;
import com.renrazo.dravovik.feed.proto.EoGenerateSharePicBody;
import com.renrazo.dravovik.feed.proto.EoHomeBody;
import com.renrazo.dravovik.feed.proto.EoUploadImageBody;
import com.renrazo.dravovik.feed.proto.FavorVocabularyBody;
import com.renrazo.dravovik.feed.proto.GetAbSettingsBody;
import com.renrazo.dravovik.feed.proto.GetAdvanceTestInfoBody;
import com.renrazo.dravovik.feed.proto.GetCmsLessonDetailBody;
import com.renrazo.dravovik.feed.proto.GetExerciseIdsOfKpBody;
import com.renrazo.dravovik.feed.proto.GetFeedbackOptionsBody;
import com.renrazo.dravovik.feed.proto.GetHomeMilestoneMapBody;
import com.renrazo.dravovik.feed.proto.GetLessonDetailBody;
import com.renrazo.dravovik.feed.proto.GetLessonProfileBody;
import com.renrazo.dravovik.feed.proto.GetLevelTestInfoBody;
import com.renrazo.dravovik.feed.proto.GetMapNodeCardInfoBody;
import com.renrazo.dravovik.feed.proto.GetRealityOralDebugBody;
import com.renrazo.dravovik.feed.proto.GetTestExercisesBody;
import com.renrazo.dravovik.feed.proto.GetUserMilestoneBody;
import com.renrazo.dravovik.feed.proto.GetVideoStudyProgressBody;
import com.renrazo.dravovik.feed.proto.GetVocabularyInfoBody;
import com.renrazo.dravovik.feed.proto.PopUpAckBody;
import com.renrazo.dravovik.feed.proto.ReportChivoxResultBody;
import com.renrazo.dravovik.feed.proto.ReportLessonStudyDurationBody;
import com.renrazo.dravovik.feed.proto.ReportStudyProgressBody;
import com.renrazo.dravovik.feed.proto.ReportUserSpecialEventBody;
import com.renrazo.dravovik.feed.proto.ReportUserTopicProfileBody;
import com.renrazo.dravovik.feed.proto.SetLearnPlanBody;
import com.renrazo.dravovik.feed.proto.StartNewLessonBody;
import com.renrazo.dravovik.feed.proto.StudyCompanionSwitchBody;
import com.renrazo.dravovik.feed.proto.SubmitUserAnswerBody;
import com.renrazo.dravovik.feed.proto.SubmitUserAnswerV2Body;
import com.renrazo.dravovik.feed.proto.SwitchEzoHomeLessonTypeBody;
import com.renrazo.dravovik.feed.proto.SwitchLessonTopicBody;
import com.renrazo.dravovik.feed.proto.UpdateLessonStudyTimeBody;
import com.renrazo.dravovik.model.nano.BrandActivityType;
import com.renrazo.dravovik.model.nano.LevelTestingType;
import com.renrazo.dravovik.model.nano.MissionId;
import com.renrazo.dravovik.model.nano.MissionType;
import com.renrazo.dravovik.model.nano.ReqCancelWeMeetUserActivity;
import com.renrazo.dravovik.model.nano.ReqOfActivityTab;
import com.renrazo.dravovik.model.nano.ReqOfAdMobileDraw;
import com.renrazo.dravovik.model.nano.ReqOfAdTransActionReport;
import com.renrazo.dravovik.model.nano.ReqOfAddDubWork;
import com.renrazo.dravovik.model.nano.ReqOfAddUserSpecialClassPossession;
import com.renrazo.dravovik.model.nano.ReqOfAnswerLevelTestQuestion;
import com.renrazo.dravovik.model.nano.ReqOfAnswerLevelTestingQuestionV2;
import com.renrazo.dravovik.model.nano.ReqOfAnswerUESTCLevelTestExercise;
import com.renrazo.dravovik.model.nano.ReqOfArrangeDictSnippet;
import com.renrazo.dravovik.model.nano.ReqOfAssignmentAnswerCommit;
import com.renrazo.dravovik.model.nano.ReqOfAssignmentRecordCommit;
import com.renrazo.dravovik.model.nano.ReqOfBeginNextTeamActImmediately;
import com.renrazo.dravovik.model.nano.ReqOfBindCARSIRole;
import com.renrazo.dravovik.model.nano.ReqOfBindMobile;
import com.renrazo.dravovik.model.nano.ReqOfBrandActivityTalkSnapUpTicket;
import com.renrazo.dravovik.model.nano.ReqOfCheckLessonUpdate;
import com.renrazo.dravovik.model.nano.ReqOfChooseJoinCampGroupType;
import com.renrazo.dravovik.model.nano.ReqOfCommentCommit;
import com.renrazo.dravovik.model.nano.ReqOfCommentDelete;
import com.renrazo.dravovik.model.nano.ReqOfCommentReport;
import com.renrazo.dravovik.model.nano.ReqOfCommitAppStoreGradeStatus;
import com.renrazo.dravovik.model.nano.ReqOfCommitLessonSpokenScore;
import com.renrazo.dravovik.model.nano.ReqOfCommitPhaseTestExercise;
import com.renrazo.dravovik.model.nano.ReqOfCommitTeamLearningWechatId;
import com.renrazo.dravovik.model.nano.ReqOfCommitTestingFeedback;
import com.renrazo.dravovik.model.nano.ReqOfConfirmTestingResult;
import com.renrazo.dravovik.model.nano.ReqOfConfirmTestingResultV2;
import com.renrazo.dravovik.model.nano.ReqOfCourseTab;
import com.renrazo.dravovik.model.nano.ReqOfDDKKLogin;
import com.renrazo.dravovik.model.nano.ReqOfDDKKSignUp;
import com.renrazo.dravovik.model.nano.ReqOfDelDubWork;
import com.renrazo.dravovik.model.nano.ReqOfDeliverGoods;
import com.renrazo.dravovik.model.nano.ReqOfDiggComment;
import com.renrazo.dravovik.model.nano.ReqOfDislikeLessonCommit;
import com.renrazo.dravovik.model.nano.ReqOfDrawCoupon;
import com.renrazo.dravovik.model.nano.ReqOfDrawPrize;
import com.renrazo.dravovik.model.nano.ReqOfExchangePrize;
import com.renrazo.dravovik.model.nano.ReqOfExchangeTrailCard;
import com.renrazo.dravovik.model.nano.ReqOfExitLevelTestingEarly;
import com.renrazo.dravovik.model.nano.ReqOfExternalLevelTestCommit;
import com.renrazo.dravovik.model.nano.ReqOfFakeLogin;
import com.renrazo.dravovik.model.nano.ReqOfFeedback;
import com.renrazo.dravovik.model.nano.ReqOfFillTeamLearningDeclaration;
import com.renrazo.dravovik.model.nano.ReqOfFinishCampLesson;
import com.renrazo.dravovik.model.nano.ReqOfFinishCampLessonV2;
import com.renrazo.dravovik.model.nano.ReqOfFinishLessonBlockItem;
import com.renrazo.dravovik.model.nano.ReqOfFinishLessonFocus;
import com.renrazo.dravovik.model.nano.ReqOfGetABInfo;
import com.renrazo.dravovik.model.nano.ReqOfGetCommonSwitchCtrlV2;
import com.renrazo.dravovik.model.nano.ReqOfGetMyTeamAwards;
import com.renrazo.dravovik.model.nano.ReqOfGetPopup;
import com.renrazo.dravovik.model.nano.ReqOfGetPrepayInfo;
import com.renrazo.dravovik.model.nano.ReqOfGetSquareAreaData;
import com.renrazo.dravovik.model.nano.ReqOfGetUESTCLevelTestExercise;
import com.renrazo.dravovik.model.nano.ReqOfGradeLesson;
import com.renrazo.dravovik.model.nano.ReqOfJoinCamp;
import com.renrazo.dravovik.model.nano.ReqOfJoinGroupWithInGroupStatus;
import com.renrazo.dravovik.model.nano.ReqOfJoinMission;
import com.renrazo.dravovik.model.nano.ReqOfJoinSoloClockInActivity;
import com.renrazo.dravovik.model.nano.ReqOfJoinWeMeetActivity;
import com.renrazo.dravovik.model.nano.ReqOfLessonFavorCommit;
import com.renrazo.dravovik.model.nano.ReqOfLessonStudyCommit;
import com.renrazo.dravovik.model.nano.ReqOfListDubVideo;
import com.renrazo.dravovik.model.nano.ReqOfLogin;
import com.renrazo.dravovik.model.nano.ReqOfMGetFeedbackEntranceOption;
import com.renrazo.dravovik.model.nano.ReqOfMGetUserInfo;
import com.renrazo.dravovik.model.nano.ReqOfMakePlanCommit;
import com.renrazo.dravovik.model.nano.ReqOfMasterClassCommitDrillLesson;
import com.renrazo.dravovik.model.nano.ReqOfMasterClassReportLessonStudyDuration;
import com.renrazo.dravovik.model.nano.ReqOfMasterClassReportUserEvent;
import com.renrazo.dravovik.model.nano.ReqOfMiniprogramAuthCommit;
import com.renrazo.dravovik.model.nano.ReqOfMorningReadingCommitScore;
import com.renrazo.dravovik.model.nano.ReqOfMorningReadingDetailPage;
import com.renrazo.dravovik.model.nano.ReqOfMyNoteCommit;
import com.renrazo.dravovik.model.nano.ReqOfMyNoteDelete;
import com.renrazo.dravovik.model.nano.ReqOfMyNoteMDelete;
import com.renrazo.dravovik.model.nano.ReqOfMyWordAdd;
import com.renrazo.dravovik.model.nano.ReqOfMyWordAddAndMem;
import com.renrazo.dravovik.model.nano.ReqOfMyWordDelete;
import com.renrazo.dravovik.model.nano.ReqOfMyWordList;
import com.renrazo.dravovik.model.nano.ReqOfNewUserGetAwardByTeamAwardShare;
import com.renrazo.dravovik.model.nano.ReqOfNotifyEnterPage;
import com.renrazo.dravovik.model.nano.ReqOfOperateTeamLearningGroup;
import com.renrazo.dravovik.model.nano.ReqOfOralCommit;
import com.renrazo.dravovik.model.nano.ReqOfOralFeedback;
import com.renrazo.dravovik.model.nano.ReqOfOrderCreate;
import com.renrazo.dravovik.model.nano.ReqOfPlay;
import com.renrazo.dravovik.model.nano.ReqOfPlayAdd;
import com.renrazo.dravovik.model.nano.ReqOfPlayDelete;
import com.renrazo.dravovik.model.nano.ReqOfPopupClick;
import com.renrazo.dravovik.model.nano.ReqOfQuestionTestSubmit;
import com.renrazo.dravovik.model.nano.ReqOfRankLike;
import com.renrazo.dravovik.model.nano.ReqOfRankingConfig;
import com.renrazo.dravovik.model.nano.ReqOfReceiveTeamLearningAwards;
import com.renrazo.dravovik.model.nano.ReqOfRecentOrder;
import com.renrazo.dravovik.model.nano.ReqOfRefreshPipoPayment;
import com.renrazo.dravovik.model.nano.ReqOfRefreshToken;
import com.renrazo.dravovik.model.nano.ReqOfRemindTeamLearningMember;
import com.renrazo.dravovik.model.nano.ReqOfRemoveUserFromGroup;
import com.renrazo.dravovik.model.nano.ReqOfReportLessonStudyDuration;
import com.renrazo.dravovik.model.nano.ReqOfReportShareCardSpread;
import com.renrazo.dravovik.model.nano.ReqOfReportShareImgMsg;
import com.renrazo.dravovik.model.nano.ReqOfReportShareResult;
import com.renrazo.dravovik.model.nano.ReqOfReportSquareCardClickEvent;
import com.renrazo.dravovik.model.nano.ReqOfReportStudyDuration;
import com.renrazo.dravovik.model.nano.ReqOfReportUserCareer;
import com.renrazo.dravovik.model.nano.ReqOfReportUserEvent;
import com.renrazo.dravovik.model.nano.ReqOfReportUserProfile;
import com.renrazo.dravovik.model.nano.ReqOfReportVideoLandingEvent;
import com.renrazo.dravovik.model.nano.ReqOfReportWSMessageShowed;
import com.renrazo.dravovik.model.nano.ReqOfReportWeMeetRoomAction;
import com.renrazo.dravovik.model.nano.ReqOfReportWeMeetStayTime;
import com.renrazo.dravovik.model.nano.ReqOfResetPasswd;
import com.renrazo.dravovik.model.nano.ReqOfSendUserAccountEvent;
import com.renrazo.dravovik.model.nano.ReqOfShareTeamAwardToMoments;
import com.renrazo.dravovik.model.nano.ReqOfStudySuggestCommit;
import com.renrazo.dravovik.model.nano.ReqOfSyncOfflineLesson;
import com.renrazo.dravovik.model.nano.ReqOfTimeJigsawFinishJigsaw;
import com.renrazo.dravovik.model.nano.ReqOfTimeJigsawModifyTempNickname;
import com.renrazo.dravovik.model.nano.ReqOfUnlockNextPlan;
import com.renrazo.dravovik.model.nano.ReqOfUpdateCommonSwitchCtrl;
import com.renrazo.dravovik.model.nano.ReqOfUpdateStudyReminder;
import com.renrazo.dravovik.model.nano.ReqOfUpdateUser;
import com.renrazo.dravovik.model.nano.ReqOfUpdateWeChatReminderInTeamLearning;
import com.renrazo.dravovik.model.nano.ReqOfUploadImage;
import com.renrazo.dravovik.model.nano.ReqOfUploadSyncAction;
import com.renrazo.dravovik.model.nano.ReqOfUserChangeMode;
import com.renrazo.dravovik.model.nano.ReqOfUserHome;
import com.renrazo.dravovik.model.nano.ReqOfUserHomeV2;
import com.renrazo.dravovik.model.nano.ReqOfUserInGroup;
import com.renrazo.dravovik.model.nano.ReqOfUserMerge;
import com.renrazo.dravovik.model.nano.ReqOfVideoUpload;
import com.renrazo.dravovik.model.nano.ReqOfVocabularyCorrection;
import com.renrazo.dravovik.model.nano.ReqOfVocabularySimpleMulti;
import com.renrazo.dravovik.model.nano.ReqOfVoucherRedeem;
import com.renrazo.dravovik.model.nano.ReqOfWeMeetDigg;
import com.renrazo.dravovik.model.nano.ReqOfWhimsy2021CommitGuessFlag;
import com.renrazo.dravovik.model.nano.ReqOfWhimsy2021SetFlags;
import com.renrazo.dravovik.model.nano.ReqOfWordMemSetPackage;
import com.renrazo.dravovik.model.nano.ReqOfiOSOrderPaid;
import com.renrazo.dravovik.model.nano.ReqOfiOSRestore;
import com.renrazo.dravovik.model.nano.ReqOfiOSVisitorOrderPaid;
import com.renrazo.dravovik.model.nano.RespCancelWeMeetUserActivity;
import com.renrazo.dravovik.model.nano.RespOfActivityTab;
import com.renrazo.dravovik.model.nano.RespOfAdMobileDraw;
import com.renrazo.dravovik.model.nano.RespOfAdTransActionReport;
import com.renrazo.dravovik.model.nano.RespOfAddDubWork;
import com.renrazo.dravovik.model.nano.RespOfAddUserSpecialClassPossession;
import com.renrazo.dravovik.model.nano.RespOfAllCategory;
import com.renrazo.dravovik.model.nano.RespOfAllocateAssistant;
import com.renrazo.dravovik.model.nano.RespOfAnswerLevelTestQuestion;
import com.renrazo.dravovik.model.nano.RespOfAnswerLevelTestingQuestionV2;
import com.renrazo.dravovik.model.nano.RespOfAnswerUESTCLevelTestExercise;
import com.renrazo.dravovik.model.nano.RespOfArrangeDictSnippet;
import com.renrazo.dravovik.model.nano.RespOfAssignmentAnswerCommit;
import com.renrazo.dravovik.model.nano.RespOfAssignmentAnswerInfo;
import com.renrazo.dravovik.model.nano.RespOfAssignmentGradeShareImage;
import com.renrazo.dravovik.model.nano.RespOfAssignmentRecordCommit;
import com.renrazo.dravovik.model.nano.RespOfBasicInfoInExercise;
import com.renrazo.dravovik.model.nano.RespOfBeginNextTeamActImmediately;
import com.renrazo.dravovik.model.nano.RespOfBeginnerMissionPopUp;
import com.renrazo.dravovik.model.nano.RespOfBindCARSIRole;
import com.renrazo.dravovik.model.nano.RespOfBindMobile;
import com.renrazo.dravovik.model.nano.RespOfBrandActivityArticleDetail;
import com.renrazo.dravovik.model.nano.RespOfBrandActivityArticleLike;
import com.renrazo.dravovik.model.nano.RespOfBrandActivityArticleList;
import com.renrazo.dravovik.model.nano.RespOfBrandActivityIntroduce;
import com.renrazo.dravovik.model.nano.RespOfBrandActivityTalkSnapUpTicket;
import com.renrazo.dravovik.model.nano.RespOfBrandActivityTalkSpeakerDetail;
import com.renrazo.dravovik.model.nano.RespOfBrandActivityTalkSpeakerList;
import com.renrazo.dravovik.model.nano.RespOfBrandActivityWeMeetApply;
import com.renrazo.dravovik.model.nano.RespOfBrandActivityWeMeetApplyState;
import com.renrazo.dravovik.model.nano.RespOfBrandActivityWeMeetCandidateCity;
import com.renrazo.dravovik.model.nano.RespOfBrandActivityWeMeetCityVote;
import com.renrazo.dravovik.model.nano.RespOfBrandActivityWeMeetCityVoteShare;
import com.renrazo.dravovik.model.nano.RespOfBrandActivityWeMeetList;
import com.renrazo.dravovik.model.nano.RespOfBrandActivityWeMeetOrganizerList;
import com.renrazo.dravovik.model.nano.RespOfCampInfoPage;
import com.renrazo.dravovik.model.nano.RespOfChangePlanLesson;
import com.renrazo.dravovik.model.nano.RespOfChangeRecommendLesson;
import com.renrazo.dravovik.model.nano.RespOfCheckJoinCampQualification;
import com.renrazo.dravovik.model.nano.RespOfCheckLessonUpdate;
import com.renrazo.dravovik.model.nano.RespOfCheckUserIsGroupMember;
import com.renrazo.dravovik.model.nano.RespOfChivoxSignature;
import com.renrazo.dravovik.model.nano.RespOfChooseJoinCampGroupType;
import com.renrazo.dravovik.model.nano.RespOfClockIn;
import com.renrazo.dravovik.model.nano.RespOfClockInRecord;
import com.renrazo.dravovik.model.nano.RespOfClockInStatistic;
import com.renrazo.dravovik.model.nano.RespOfClockInV2;
import com.renrazo.dravovik.model.nano.RespOfCommentCommit;
import com.renrazo.dravovik.model.nano.RespOfCommentDelete;
import com.renrazo.dravovik.model.nano.RespOfCommentDetail;
import com.renrazo.dravovik.model.nano.RespOfCommentReport;
import com.renrazo.dravovik.model.nano.RespOfCommitAppStoreGradeStatus;
import com.renrazo.dravovik.model.nano.RespOfCommitLessonSpokenScore;
import com.renrazo.dravovik.model.nano.RespOfCommitPhaseTestExercise;
import com.renrazo.dravovik.model.nano.RespOfCommitTeamLearningWechatId;
import com.renrazo.dravovik.model.nano.RespOfCommitTestingFeedback;
import com.renrazo.dravovik.model.nano.RespOfCommonPlanIntro;
import com.renrazo.dravovik.model.nano.RespOfCommonSwitchCtrl;
import com.renrazo.dravovik.model.nano.RespOfConfirmTestingResult;
import com.renrazo.dravovik.model.nano.RespOfConfirmTestingResultV2;
import com.renrazo.dravovik.model.nano.RespOfCourseDetail;
import com.renrazo.dravovik.model.nano.RespOfCourseList;
import com.renrazo.dravovik.model.nano.RespOfCourseStateInfo;
import com.renrazo.dravovik.model.nano.RespOfCourseTab;
import com.renrazo.dravovik.model.nano.RespOfDDKKLogin;
import com.renrazo.dravovik.model.nano.RespOfDDKKSignUp;
import com.renrazo.dravovik.model.nano.RespOfDDKKUserDetail;
import com.renrazo.dravovik.model.nano.RespOfDelDubWork;
import com.renrazo.dravovik.model.nano.RespOfDeliverGoods;
import com.renrazo.dravovik.model.nano.RespOfDesk;
import com.renrazo.dravovik.model.nano.RespOfDeskV16;
import com.renrazo.dravovik.model.nano.RespOfDictLessonSearch;
import com.renrazo.dravovik.model.nano.RespOfDiggComment;
import com.renrazo.dravovik.model.nano.RespOfDirectSellConfig;
import com.renrazo.dravovik.model.nano.RespOfDislikeLessonCommit;
import com.renrazo.dravovik.model.nano.RespOfDrawCoupon;
import com.renrazo.dravovik.model.nano.RespOfDrawPrize;
import com.renrazo.dravovik.model.nano.RespOfEnterLessonDetailPage;
import com.renrazo.dravovik.model.nano.RespOfEnterpriseAccountInfo;
import com.renrazo.dravovik.model.nano.RespOfExchangePrize;
import com.renrazo.dravovik.model.nano.RespOfExchangePrizeInfo;
import com.renrazo.dravovik.model.nano.RespOfExchangeTrailCard;
import com.renrazo.dravovik.model.nano.RespOfExitLevelTestingEarly;
import com.renrazo.dravovik.model.nano.RespOfExplore;
import com.renrazo.dravovik.model.nano.RespOfExternalLevelTestCommit;
import com.renrazo.dravovik.model.nano.RespOfFakeLogin;
import com.renrazo.dravovik.model.nano.RespOfFeedback;
import com.renrazo.dravovik.model.nano.RespOfFillTeamLearningDeclaration;
import com.renrazo.dravovik.model.nano.RespOfFinishCampLesson;
import com.renrazo.dravovik.model.nano.RespOfFinishCampLessonV2;
import com.renrazo.dravovik.model.nano.RespOfFinishLessonBlockItem;
import com.renrazo.dravovik.model.nano.RespOfFinishLessonFocus;
import com.renrazo.dravovik.model.nano.RespOfFloatingWindow;
import com.renrazo.dravovik.model.nano.RespOfGenerateSharePic;
import com.renrazo.dravovik.model.nano.RespOfGetABInfo;
import com.renrazo.dravovik.model.nano.RespOfGetActivityById;
import com.renrazo.dravovik.model.nano.RespOfGetAppConfigs;
import com.renrazo.dravovik.model.nano.RespOfGetAudioCoursePage;
import com.renrazo.dravovik.model.nano.RespOfGetAudioLessonMap;
import com.renrazo.dravovik.model.nano.RespOfGetAudioPlanLesson;
import com.renrazo.dravovik.model.nano.RespOfGetClockInLine;
import com.renrazo.dravovik.model.nano.RespOfGetCommonSwitchCtrlV2;
import com.renrazo.dravovik.model.nano.RespOfGetCountryCurrencyInfo;
import com.renrazo.dravovik.model.nano.RespOfGetDiscountDetail;
import com.renrazo.dravovik.model.nano.RespOfGetDubShareInfo;
import com.renrazo.dravovik.model.nano.RespOfGetDubSharedPage;
import com.renrazo.dravovik.model.nano.RespOfGetDubVideoDetail;
import com.renrazo.dravovik.model.nano.RespOfGetDubWorkDetail;
import com.renrazo.dravovik.model.nano.RespOfGetDurationWeekRankList;
import com.renrazo.dravovik.model.nano.RespOfGetExternalOrderStatus;
import com.renrazo.dravovik.model.nano.RespOfGetGamblingShareInfo;
import com.renrazo.dravovik.model.nano.RespOfGetHomeCards;
import com.renrazo.dravovik.model.nano.RespOfGetIMCloudToken;
import com.renrazo.dravovik.model.nano.RespOfGetIMMessageTypeAndContent;
import com.renrazo.dravovik.model.nano.RespOfGetLandingConfigV2;
import com.renrazo.dravovik.model.nano.RespOfGetLearnDataDetail;
import com.renrazo.dravovik.model.nano.RespOfGetLowPriceProductDetail;
import com.renrazo.dravovik.model.nano.RespOfGetMorningReadingHomePage;
import com.renrazo.dravovik.model.nano.RespOfGetMorningReadingVersion;
import com.renrazo.dravovik.model.nano.RespOfGetMyTeamAwards;
import com.renrazo.dravovik.model.nano.RespOfGetOrderList;
import com.renrazo.dravovik.model.nano.RespOfGetOrderStatus;
import com.renrazo.dravovik.model.nano.RespOfGetPayChannel;
import com.renrazo.dravovik.model.nano.RespOfGetPhaseTestExercise;
import com.renrazo.dravovik.model.nano.RespOfGetPhaseTestReport;
import com.renrazo.dravovik.model.nano.RespOfGetPopup;
import com.renrazo.dravovik.model.nano.RespOfGetPrepayInfo;
import com.renrazo.dravovik.model.nano.RespOfGetProductDetail;
import com.renrazo.dravovik.model.nano.RespOfGetProductInfoForXimalaya;
import com.renrazo.dravovik.model.nano.RespOfGetProductListV2;
import com.renrazo.dravovik.model.nano.RespOfGetSplash;
import com.renrazo.dravovik.model.nano.RespOfGetSquareAreaData;
import com.renrazo.dravovik.model.nano.RespOfGetTeachingMaterialsOverview;
import com.renrazo.dravovik.model.nano.RespOfGetTeachingMaterialsOverviewV2;
import com.renrazo.dravovik.model.nano.RespOfGetTeamLearningData;
import com.renrazo.dravovik.model.nano.RespOfGetTeamLearningWeChatShareInfos;
import com.renrazo.dravovik.model.nano.RespOfGetUESTCLevelTestExercise;
import com.renrazo.dravovik.model.nano.RespOfGetUserCouponByFullMobile;
import com.renrazo.dravovik.model.nano.RespOfGetUserGroupInfo;
import com.renrazo.dravovik.model.nano.RespOfGetUserProfileList;
import com.renrazo.dravovik.model.nano.RespOfGetUserSpecialClassPossessionStatuses;
import com.renrazo.dravovik.model.nano.RespOfGetUserSubscribeByFullMobile;
import com.renrazo.dravovik.model.nano.RespOfGetVerifyCode;
import com.renrazo.dravovik.model.nano.RespOfGetVocabularyBookCard;
import com.renrazo.dravovik.model.nano.RespOfGetWsMsg;
import com.renrazo.dravovik.model.nano.RespOfGradeLesson;
import com.renrazo.dravovik.model.nano.RespOfHome;
import com.renrazo.dravovik.model.nano.RespOfHomeBroadcast;
import com.renrazo.dravovik.model.nano.RespOfHomeHeader;
import com.renrazo.dravovik.model.nano.RespOfIndex;
import com.renrazo.dravovik.model.nano.RespOfJoinCamp;
import com.renrazo.dravovik.model.nano.RespOfJoinGroupWithInGroupStatus;
import com.renrazo.dravovik.model.nano.RespOfJoinMission;
import com.renrazo.dravovik.model.nano.RespOfJoinSoloClockInActivity;
import com.renrazo.dravovik.model.nano.RespOfJoinWeMeetActivity;
import com.renrazo.dravovik.model.nano.RespOfLandingConfig;
import com.renrazo.dravovik.model.nano.RespOfLatestLesson;
import com.renrazo.dravovik.model.nano.RespOfLearnPlan;
import com.renrazo.dravovik.model.nano.RespOfLearnPlanSetting;
import com.renrazo.dravovik.model.nano.RespOfLearnPlanSettingV2;
import com.renrazo.dravovik.model.nano.RespOfLearnPlanSettingV3;
import com.renrazo.dravovik.model.nano.RespOfLessonAssignment;
import com.renrazo.dravovik.model.nano.RespOfLessonCloze;
import com.renrazo.dravovik.model.nano.RespOfLessonComment;
import com.renrazo.dravovik.model.nano.RespOfLessonCulture;
import com.renrazo.dravovik.model.nano.RespOfLessonDetail;
import com.renrazo.dravovik.model.nano.RespOfLessonDetailV2;
import com.renrazo.dravovik.model.nano.RespOfLessonDialogue;
import com.renrazo.dravovik.model.nano.RespOfLessonDialogueExpansion;
import com.renrazo.dravovik.model.nano.RespOfLessonExample;
import com.renrazo.dravovik.model.nano.RespOfLessonExtension;
import com.renrazo.dravovik.model.nano.RespOfLessonFavor;
import com.renrazo.dravovik.model.nano.RespOfLessonFavorCommit;
import com.renrazo.dravovik.model.nano.RespOfLessonFocusList;
import com.renrazo.dravovik.model.nano.RespOfLessonGrammar;
import com.renrazo.dravovik.model.nano.RespOfLessonKnowledge;
import com.renrazo.dravovik.model.nano.RespOfLessonLabelInfo;
import com.renrazo.dravovik.model.nano.RespOfLessonOral;
import com.renrazo.dravovik.model.nano.RespOfLessonOralPractice;
import com.renrazo.dravovik.model.nano.RespOfLessonPlay;
import com.renrazo.dravovik.model.nano.RespOfLessonRecord;
import com.renrazo.dravovik.model.nano.RespOfLessonRefine;
import com.renrazo.dravovik.model.nano.RespOfLessonRefineV2;
import com.renrazo.dravovik.model.nano.RespOfLessonRefineV3;
import com.renrazo.dravovik.model.nano.RespOfLessonReviewCopywriting;
import com.renrazo.dravovik.model.nano.RespOfLessonState;
import com.renrazo.dravovik.model.nano.RespOfLessonStudyCommit;
import com.renrazo.dravovik.model.nano.RespOfLessonTips;
import com.renrazo.dravovik.model.nano.RespOfLessonTipsList;
import com.renrazo.dravovik.model.nano.RespOfLessonVocabulary;
import com.renrazo.dravovik.model.nano.RespOfLevelLesson;
import com.renrazo.dravovik.model.nano.RespOfLevelQuestionResult;
import com.renrazo.dravovik.model.nano.RespOfLevelTestQuestion;
import com.renrazo.dravovik.model.nano.RespOfListBrandActivity;
import com.renrazo.dravovik.model.nano.RespOfListCurWeekVideo;
import com.renrazo.dravovik.model.nano.RespOfListDictSnippet;
import com.renrazo.dravovik.model.nano.RespOfListDubVideo;
import com.renrazo.dravovik.model.nano.RespOfListDubWork;
import com.renrazo.dravovik.model.nano.RespOfListIMProduct;
import com.renrazo.dravovik.model.nano.RespOfListUserVIPGroups;
import com.renrazo.dravovik.model.nano.RespOfLiveAuth;
import com.renrazo.dravovik.model.nano.RespOfLogin;
import com.renrazo.dravovik.model.nano.RespOfLogout;
import com.renrazo.dravovik.model.nano.RespOfLuckyDraw;
import com.renrazo.dravovik.model.nano.RespOfMGetFeedbackEntranceOption;
import com.renrazo.dravovik.model.nano.RespOfMGetUserInfo;
import com.renrazo.dravovik.model.nano.RespOfMakePlanCommit;
import com.renrazo.dravovik.model.nano.RespOfMakePlanPreCheck;
import com.renrazo.dravovik.model.nano.RespOfMasterClassCommitDrillLesson;
import com.renrazo.dravovik.model.nano.RespOfMasterClassGetDrillLessonReport;
import com.renrazo.dravovik.model.nano.RespOfMasterClassGetLessonDetail;
import com.renrazo.dravovik.model.nano.RespOfMasterClassGetSchedule;
import com.renrazo.dravovik.model.nano.RespOfMasterClassGetStudyHistory;
import com.renrazo.dravovik.model.nano.RespOfMasterClassGetTeachingMaterial;
import com.renrazo.dravovik.model.nano.RespOfMasterClassReportLessonStudyDuration;
import com.renrazo.dravovik.model.nano.RespOfMasterClassReportUserEvent;
import com.renrazo.dravovik.model.nano.RespOfMediaPlay;
import com.renrazo.dravovik.model.nano.RespOfMiniprogramAuthCommit;
import com.renrazo.dravovik.model.nano.RespOfMissionInfo;
import com.renrazo.dravovik.model.nano.RespOfMonthGroup;
import com.renrazo.dravovik.model.nano.RespOfMonthGroupReport;
import com.renrazo.dravovik.model.nano.RespOfMonthVipGuide;
import com.renrazo.dravovik.model.nano.RespOfMorningReadingCommitScore;
import com.renrazo.dravovik.model.nano.RespOfMorningReadingDetailPage;
import com.renrazo.dravovik.model.nano.RespOfMorningReadingLessonPastList;
import com.renrazo.dravovik.model.nano.RespOfMyCamp;
import com.renrazo.dravovik.model.nano.RespOfMyCouponList;
import com.renrazo.dravovik.model.nano.RespOfMyEntrance;
import com.renrazo.dravovik.model.nano.RespOfMyMessageList;
import com.renrazo.dravovik.model.nano.RespOfMyMission;
import com.renrazo.dravovik.model.nano.RespOfMyNote;
import com.renrazo.dravovik.model.nano.RespOfMyNoteCommit;
import com.renrazo.dravovik.model.nano.RespOfMyNoteDelete;
import com.renrazo.dravovik.model.nano.RespOfMyNoteList;
import com.renrazo.dravovik.model.nano.RespOfMyNoteMDelete;
import com.renrazo.dravovik.model.nano.RespOfMyPrize;
import com.renrazo.dravovik.model.nano.RespOfMyPromotePrize;
import com.renrazo.dravovik.model.nano.RespOfMyReward;
import com.renrazo.dravovik.model.nano.RespOfMyStudyReminder;
import com.renrazo.dravovik.model.nano.RespOfMyWordAdd;
import com.renrazo.dravovik.model.nano.RespOfMyWordAddAndMem;
import com.renrazo.dravovik.model.nano.RespOfMyWordDelete;
import com.renrazo.dravovik.model.nano.RespOfMyWordList;
import com.renrazo.dravovik.model.nano.RespOfNewUserGetAwardByTeamAwardShare;
import com.renrazo.dravovik.model.nano.RespOfNotifyEnterPage;
import com.renrazo.dravovik.model.nano.RespOfObtainLecture;
import com.renrazo.dravovik.model.nano.RespOfOperateTeamLearningGroup;
import com.renrazo.dravovik.model.nano.RespOfOralCommit;
import com.renrazo.dravovik.model.nano.RespOfOralFeedback;
import com.renrazo.dravovik.model.nano.RespOfOralPracticeReport;
import com.renrazo.dravovik.model.nano.RespOfOrderCreate;
import com.renrazo.dravovik.model.nano.RespOfPipoNonce;
import com.renrazo.dravovik.model.nano.RespOfPlanTestResult;
import com.renrazo.dravovik.model.nano.RespOfPlans;
import com.renrazo.dravovik.model.nano.RespOfPlay;
import com.renrazo.dravovik.model.nano.RespOfPlayAdd;
import com.renrazo.dravovik.model.nano.RespOfPlayDelete;
import com.renrazo.dravovik.model.nano.RespOfPopupClick;
import com.renrazo.dravovik.model.nano.RespOfPopupInfo;
import com.renrazo.dravovik.model.nano.RespOfProductListGet;
import com.renrazo.dravovik.model.nano.RespOfPromoteTips;
import com.renrazo.dravovik.model.nano.RespOfPromptedWindow;
import com.renrazo.dravovik.model.nano.RespOfPullCourseTab;
import com.renrazo.dravovik.model.nano.RespOfPullEntrance;
import com.renrazo.dravovik.model.nano.RespOfPullSquareEntrance;
import com.renrazo.dravovik.model.nano.RespOfQueryActivationCodeStatus;
import com.renrazo.dravovik.model.nano.RespOfQueryDictSnippet;
import com.renrazo.dravovik.model.nano.RespOfQuestionList;
import com.renrazo.dravovik.model.nano.RespOfQuestionTestSubmit;
import com.renrazo.dravovik.model.nano.RespOfRankLike;
import com.renrazo.dravovik.model.nano.RespOfRankingConfig;
import com.renrazo.dravovik.model.nano.RespOfRankingList;
import com.renrazo.dravovik.model.nano.RespOfReceiveTeamLearningAwards;
import com.renrazo.dravovik.model.nano.RespOfRecentOrder;
import com.renrazo.dravovik.model.nano.RespOfRecommendLesson;
import com.renrazo.dravovik.model.nano.RespOfRedDot;
import com.renrazo.dravovik.model.nano.RespOfRefreshPipoPayment;
import com.renrazo.dravovik.model.nano.RespOfRefreshToken;
import com.renrazo.dravovik.model.nano.RespOfRelatedLesson;
import com.renrazo.dravovik.model.nano.RespOfRemindTeamLearningMember;
import com.renrazo.dravovik.model.nano.RespOfRemindTeammatePublishWechatId;
import com.renrazo.dravovik.model.nano.RespOfRemoveUserFromGroup;
import com.renrazo.dravovik.model.nano.RespOfReportLessonStudyDuration;
import com.renrazo.dravovik.model.nano.RespOfReportShareCardSpread;
import com.renrazo.dravovik.model.nano.RespOfReportShareImgMsg;
import com.renrazo.dravovik.model.nano.RespOfReportShareResult;
import com.renrazo.dravovik.model.nano.RespOfReportSquareCardClickEvent;
import com.renrazo.dravovik.model.nano.RespOfReportStudyDuration;
import com.renrazo.dravovik.model.nano.RespOfReportUserCareer;
import com.renrazo.dravovik.model.nano.RespOfReportUserEvent;
import com.renrazo.dravovik.model.nano.RespOfReportUserProfile;
import com.renrazo.dravovik.model.nano.RespOfReportVideoLandingEvent;
import com.renrazo.dravovik.model.nano.RespOfReportWSMessageShowed;
import com.renrazo.dravovik.model.nano.RespOfReportWeMeetRoomAction;
import com.renrazo.dravovik.model.nano.RespOfReportWeMeetStayTime;
import com.renrazo.dravovik.model.nano.RespOfResetPasswd;
import com.renrazo.dravovik.model.nano.RespOfRtcToken;
import com.renrazo.dravovik.model.nano.RespOfSearch;
import com.renrazo.dravovik.model.nano.RespOfSearchTip;
import com.renrazo.dravovik.model.nano.RespOfSearchV2;
import com.renrazo.dravovik.model.nano.RespOfSendAliPayGiftBagLetter;
import com.renrazo.dravovik.model.nano.RespOfSendUserAccountEvent;
import com.renrazo.dravovik.model.nano.RespOfShareTeamAwardToMoments;
import com.renrazo.dravovik.model.nano.RespOfShortLessonList;
import com.renrazo.dravovik.model.nano.RespOfSplash;
import com.renrazo.dravovik.model.nano.RespOfStudySuggestCommit;
import com.renrazo.dravovik.model.nano.RespOfSuggestVocabulary;
import com.renrazo.dravovik.model.nano.RespOfSwitchTicket;
import com.renrazo.dravovik.model.nano.RespOfSyncOfflineLesson;
import com.renrazo.dravovik.model.nano.RespOfTestingHistory;
import com.renrazo.dravovik.model.nano.RespOfTimeJigsawFinishJigsaw;
import com.renrazo.dravovik.model.nano.RespOfTimeJigsawGenerateSharePic;
import com.renrazo.dravovik.model.nano.RespOfTimeJigsawGetFragments;
import com.renrazo.dravovik.model.nano.RespOfTimeJigsawGetSharePage;
import com.renrazo.dravovik.model.nano.RespOfTimeJigsawModifyTempNickname;
import com.renrazo.dravovik.model.nano.RespOfUnlockNextPlan;
import com.renrazo.dravovik.model.nano.RespOfUpdateCommonSwitchCtrl;
import com.renrazo.dravovik.model.nano.RespOfUpdateStudyReminder;
import com.renrazo.dravovik.model.nano.RespOfUpdateUser;
import com.renrazo.dravovik.model.nano.RespOfUpdateWeChatReminderInTeamLearning;
import com.renrazo.dravovik.model.nano.RespOfUploadImage;
import com.renrazo.dravovik.model.nano.RespOfUploadSyncAction;
import com.renrazo.dravovik.model.nano.RespOfUserChangeMode;
import com.renrazo.dravovik.model.nano.RespOfUserConflictInfo;
import com.renrazo.dravovik.model.nano.RespOfUserDetail;
import com.renrazo.dravovik.model.nano.RespOfUserDetailV16;
import com.renrazo.dravovik.model.nano.RespOfUserHome;
import com.renrazo.dravovik.model.nano.RespOfUserHomeV2;
import com.renrazo.dravovik.model.nano.RespOfUserInGroup;
import com.renrazo.dravovik.model.nano.RespOfUserMerge;
import com.renrazo.dravovik.model.nano.RespOfUserMeta;
import com.renrazo.dravovik.model.nano.RespOfVidPlay;
import com.renrazo.dravovik.model.nano.RespOfVideoLandingConfig;
import com.renrazo.dravovik.model.nano.RespOfVideoUpload;
import com.renrazo.dravovik.model.nano.RespOfVipExclusiveLesson;
import com.renrazo.dravovik.model.nano.RespOfVipMentorInfo;
import com.renrazo.dravovik.model.nano.RespOfVipOperationRecord;
import com.renrazo.dravovik.model.nano.RespOfVocabulary;
import com.renrazo.dravovik.model.nano.RespOfVocabularyCorrection;
import com.renrazo.dravovik.model.nano.RespOfVocabularySimple;
import com.renrazo.dravovik.model.nano.RespOfVocabularySimpleMulti;
import com.renrazo.dravovik.model.nano.RespOfVoucherRedeem;
import com.renrazo.dravovik.model.nano.RespOfWeMeetActivityDetails;
import com.renrazo.dravovik.model.nano.RespOfWeMeetDigg;
import com.renrazo.dravovik.model.nano.RespOfWeMeetIntro;
import com.renrazo.dravovik.model.nano.RespOfWeMeetInviteInfo;
import com.renrazo.dravovik.model.nano.RespOfWeMeetPack;
import com.renrazo.dravovik.model.nano.RespOfWeMeetRoomInfo;
import com.renrazo.dravovik.model.nano.RespOfWeMeetTopicInfo;
import com.renrazo.dravovik.model.nano.RespOfWeMeetTopicList;
import com.renrazo.dravovik.model.nano.RespOfWeMeetUserRecordList;
import com.renrazo.dravovik.model.nano.RespOfWeMeetUserResult;
import com.renrazo.dravovik.model.nano.RespOfWeekStudyResult;
import com.renrazo.dravovik.model.nano.RespOfWhimsy2021;
import com.renrazo.dravovik.model.nano.RespOfWhimsy2021CommitGuessFlag;
import com.renrazo.dravovik.model.nano.RespOfWhimsy2021GuessFlag;
import com.renrazo.dravovik.model.nano.RespOfWhimsy2021SetFlags;
import com.renrazo.dravovik.model.nano.RespOfWillpowerSuccessInfo;
import com.renrazo.dravovik.model.nano.RespOfWithdrawResult;
import com.renrazo.dravovik.model.nano.RespOfWordMemSetPackage;
import com.renrazo.dravovik.model.nano.RespOfWordPackageChoose;
import com.renrazo.dravovik.model.nano.RespOfWxOpenId;
import com.renrazo.dravovik.model.nano.RespOfiOSOrderPaid;
import com.renrazo.dravovik.model.nano.RespOfiOSRestore;
import com.renrazo.dravovik.model.nano.RespOfiOSVisitorOrderPaid;
import com.renrazo.dravovik.model.nano.RtcAppType;
import com.renrazo.dravovik.model.nano.TimeFilter;
import com.renrazo.dravovik.model.nano.WxCodeSource;

public interface EzClientApi {
    /**
     * The body object goes through the configured converter. With an Object result the caller gets
     * whatever that converter produces, with no typed fields, so the reply must be inspected by
     * hand. StartNewLesson and CompleteLesson share this v1 lesson path family.
     */
    @POST("/ez/app/v1/ackSkipEOLesson")
    Call<Object> AckSkipLesson(@Body AckSkipLessonBody body);

    /**
     * One of four dub-work endpoints, with DelDubWork, ListDubWork and GetDubWorkDetail, all on
     * the v16 dub paths. A Call runs only once, so sending the same work again needs clone() or a
     * new call.
     */
    @POST("/ez/app/v16/dub/addDubWork")
    Call<RespOfAddDubWork> AddDubWork(@Body ReqOfAddDubWork body);

    /**
     * Sends neither a query string nor a body, so every call puts the same request on the wire.
     * The untyped result has to be read field by field by the caller.
     */
    @GET("/ez/app/v1/advanceTestPreview")
    Call<Object> AdvanceTestPreview();

    /**
     * Shares the advance-test naming with AdvanceTestPreview and GetAdvanceTestInfo. Unlike the
     * preview, it is a POST and needs a non-null AdvanceTestResultBody.
     */
    @POST("/ez/app/v1/advanceTestResult")
    Call<Object> AdvanceTestResult(@Body AdvanceTestResultBody body);

    /**
     * Path version v1 differs from the v16 paths of GetEoMapCompanions and StudyCompanionSwitch,
     * so changing one prefix does not move the others.
     */
    @GET("/ez/app/v1/companionIntro")
    Call<Object> CompanionIntro();

    /**
     * The path writes EO in capitals, but the method name leaves it out, so searching the code for
     * the path text will not find this method by name.
     */
    @POST("/ez/app/v1/completeEOLesson")
    Call<Object> CompleteLesson(@Body CompleteLessonBody body);

    /**
     * Unlike GetDubWorkDetail, which keys on a work_id query value, this call identifies the work
     * only through fields of the request object, and the typed response can be read without
     * casting.
     */
    @POST("/ez/app/v16/dub/delDubWork")
    Call<RespOfDelDubWork> DelDubWork(@Body ReqOfDelDubWork body);

    /**
     * Counterpart of FavorVocabulary. Both POST a body to v1 paths and return Object, so neither
     * gives back a typed confirmation.
     */
    @POST("/ez/app/v1/delFavorVocabulary")
    Call<Object> DelFavorVocabulary(@Body DelFavorVocabularyBody body);

    /**
     * Sits under /ez/order/api rather than /ez/app. Because the path is absolute, it still goes to
     * the same host as the app endpoints.
     */
    @POST("/ez/order/api/v1/deliver_goods")
    Call<RespOfDeliverGoods> DeliverGoods(@Body ReqOfDeliverGoods body);

    /**
     * Like AdvanceTestResult, it posts a test-result body to a v1 path and leaves the reply
     * untyped. The two use different body classes, so one cannot be passed to the other.
     */
    @POST("/ez/app/v1/effectTestResult")
    Call<Object> EffectTestResult(@Body EffectTestResultBody body);

    /**
     * Compare generateSharePic and timeJigsawGenerateSharePic, which are GETs with no arguments
     * and typed replies; this variant posts a body and returns Object.
     */
    @POST("/ez/app/v1/eoGenerateSharePic")
    Call<Object> EoGenerateSharePic(@Body EoGenerateSharePicBody body);

    /**
     * The method name says V2, but the path is v16/getEOHome with no V2 in it. The name's version
     * and the path's version are independent.
     */
    @POST("/ez/app/v16/getEOHome")
    Call<Object> EoHomeV2(@Body EoHomeBody body);

    /**
     * Separate from uploadImage, which posts ReqOfUploadImage to a studentapp v15 path and returns
     * a typed RespOfUploadImage; this call uses a feed.proto body and an Object reply.
     */
    @POST("/ez/app/v1/eoUploadImage")
    Call<Object> EoUploadImage(@Body EoUploadImageBody body);

    /**
     * The receipt id is sent as exchange_receipt_id in the query string. A null id is omitted, not
     * sent as an empty value. myPrize uses the same key and the same String type.
     */
    @GET("/ez/studentapp/v15/exchangePrizeInfo")
    Call<RespOfExchangePrizeInfo> ExchangePrizeInfo(@Query("exchange_receipt_id") String exchangeReceiptId);

    /**
     * Uses its own FavorVocabularyBody class rather than DelFavorVocabularyBody, so the add and
     * remove calls each build their own request object.
     */
    @POST("/ez/app/v1/favorVocabulary")
    Call<Object> FavorVocabulary(@Body FavorVocabularyBody body);

    /**
     * Both this call and UnFreezeVip are argument-free GETs, so the path is the only thing that
     * tells the two requests apart.
     */
    @GET("/ez/app/v1/eoFreezeVip")
    Call<Object> FreezeVip();

    /**
     * Distinct from getABInfo, which posts ReqOfGetABInfo to v16/get_ab_info and returns a typed
     * RespOfGetABInfo; this one posts to a v1 path and returns Object.
     */
    @POST("/ez/app/v1/getAbSettings")
    Call<Object> GetABSettings(@Body GetAbSettingsBody body);

    /**
     * The third advance-test call. It is a POST with a body, while AdvanceTestPreview sends
     * nothing, so any parameters it needs must be set on GetAdvanceTestInfoBody.
     */
    @POST("/ez/app/v1/getAdvanceTestInfo")
    Call<Object> GetAdvanceTestInfo(@Body GetAdvanceTestInfoBody body);

    /**
     * An argument-free GET whose typed RespOfGetAppConfigs lets callers read fields directly,
     * unlike the argument-free EO calls that return Object.
     */
    @GET("/ez/app/v16/getAppConfigs")
    Call<RespOfGetAppConfigs> GetAppConfigs();

    /**
     * One of five calls under the v16/debug path segment, with GetCMSLessonMeta,
     * GetExerciseIdsOfKP, GetRealityOralDebug and GetTestExercises. All five return Call<Object>.
     */
    @POST("/ez/app/v16/debug/get_cms_lesson_detail")
    Call<Object> GetCMSLessonDetail(@Body GetCmsLessonDetailBody body);

    /**
     * The only debug-path call that is a GET with no arguments; the other four debug calls POST a
     * body.
     */
    @GET("/ez/app/v16/debug/get_cms_lesson_meta")
    Call<Object> GetCMSLessonMeta();

    /**
     * work_id is a primitive long, so it is always sent; with an id of 0 the URL carries work_id=0
     * rather than leaving the key out. GetDubSharedPage and GetDubWorkDetail use the same key and
     * type.
     */
    @GET("/ez/app/v16/dub/getDubShareInfo")
    Call<RespOfGetDubShareInfo> GetDubShareInfo(@Query("work_id") long workId);

    /**
     * Same query key and type as GetDubShareInfo, so one work id can be passed to both; the two
     * differ only in path and response class.
     */
    @GET("/ez/app/v16/dub/getDubSharedPage")
    Call<RespOfGetDubSharedPage> GetDubSharedPage(@Query("work_id") long workId);

    /**
     * lesson_id is a long here, while most studentapp lesson calls pass it as a String. Either way
     * it ends up as decimal text, so 123 becomes lesson_id=123.
     */
    @GET("/ez/app/v16/dub/getDubVideoDetail")
    Call<RespOfGetDubVideoDetail> GetDubVideoDetail(@Query("lesson_id") long lessonId);

    /**
     * Completes the trio keyed by a long work_id. Its typed response is the only one of the three
     * named as a detail of the work itself.
     */
    @GET("/ez/app/v16/dub/getDubWorkDetail")
    Call<RespOfGetDubWorkDetail> GetDubWorkDetail(@Query("work_id") long workId);

    /**
     * An argument-free v16 GET with an untyped reply. Nothing in the request varies between calls.
     */
    @GET("/ez/app/v16/getEOMapCompanions")
    Call<Object> GetEoMapCompanions();

    /**
     * A debug-path POST. The knowledge-point value the caller picks travels inside
     * GetExerciseIdsOfKpBody, not in the URL.
     */
    @POST("/ez/app/v16/debug/get_exercise_ids_of_kp")
    Call<Object> GetExerciseIdsOfKP(@Body GetExerciseIdsOfKpBody body);

    /**
     * A separate request shape from MGetFeedbackEntranceOption: this call posts a feed.proto body
     * to a v1 EO path and returns Object, while that one posts ReqOfMGetFeedbackEntranceOption and
     * gets a typed response.
     */
    @POST("/ez/app/v1/getEOFeedbackOptions")
    Call<Object> GetFeedbackOptions(@Body GetFeedbackOptionsBody body);

    // 里程碑地图主页
    @POST("/ez/app/v16/getEOHomeMilestoneMap")
    Call<Object> GetHomeMilestoneMap(@Body GetHomeMilestoneMapBody body);

    /**
     * An argument-free v16 GET on the EO home path family, returning Object like EoHomeV2.
     */
    @GET("/ez/app/v16/getEOHomeNotice")
    Call<Object> GetHomeNotice();

    /**
     * The four arguments are appended in order, so values 1, "hi", 2 and 3 give
     * biz_type=1&content=hi&receiver_id=2&product_id=3. content is free text and is
     * percent-encoded by Retrofit before it enters the URL. The three numeric values are always
     * present.
     */
    @GET("/ez/app/v16/im/getIMMessageTypeAndContent")
    Call<RespOfGetIMMessageTypeAndContent> GetIMMessageTypeAndContent(@Query("biz_type") int bizType,
                                                                      @Query("content") String content,
                                                                      @Query("receiver_id") long receiverId,
                                                                      @Query("product_id") long productId);

    /**
     * Distinct from lessonDetail and lessonDetailV2, which are GETs keyed by a lesson_id query
     * value; this one posts a body and returns Object.
     */
    @POST("/ez/app/v16/getEOLessonDetail")
    Call<Object> GetLessonDetail(@Body GetLessonDetailBody body);

    /**
     * A v1 EO POST whose lesson profile request is carried entirely in the body, not the URL.
     */
    @POST("/ez/app/v1/getEOLessonProfile")
    Call<Object> GetLessonProfile(@Body GetLessonProfileBody body);

    /**
     * Goes to /ez/web rather than /ez/app. study_progress_id is always sent. scene and
     * crypt_study_progress_id are left out when null. The CommonSceneType value is turned into
     * text by whatever string converter Retrofit finds for that type.
     */
    @GET("/ez/web/v1/getEOLessonStudyReport")
    Call<Object> GetLessonStudyReport(@Query("study_progress_id") long studyProgressId,
                                      @Query("scene") String scene,
                                      @Query("common_scene") CommonSceneType commonScene,
                                      @Query("crypt_study_progress_id") String cryptStudyProgressId);

    /**
     * Takes the same scene key as GetLessonStudyReport. A null scene sends the request with no
     * query string at all.
     */
    @GET("/ez/app/v1/getEOLevelInfo")
    Call<Object> GetLevelInfo(@Query("scene") String scene);

    /**
     * The path version is v2 while the method name says V2, but its body class,
     * GetLevelTestInfoBody, carries no version marker.
     */
    @POST("/ez/app/v2/getLevelTestInfo")
    Call<Object> GetLevelTestInfoV2(@Body GetLevelTestInfoBody body);

    /**
     * A v16 EO map call. Which node is requested is set inside GetMapNodeCardInfoBody.
     */
    @POST("/ez/app/v16/getEOMapNodeCardInfo")
    Call<Object> GetMapNodeCardInfo(@Body GetMapNodeCardInfoBody body);

    /**
     * Another debug-path POST returning Object. All its inputs sit in GetRealityOralDebugBody.
     */
    @POST("/ez/app/v16/debug/get_reality_oral_debug")
    Call<Object> GetRealityOralDebug(@Body GetRealityOralDebugBody body);

    /**
     * The last of the debug-path calls. It posts GetTestExercisesBody and, like the other four,
     * leaves the reply untyped.
     */
    @POST("/ez/app/v16/debug/get_test_exercises")
    Call<Object> GetTestExercises(@Body GetTestExercisesBody body);

    /**
     * milestone_id is a primitive long, so a missing milestone goes out as milestone_id=0 rather
     * than being omitted.
     */
    @GET("/ez/app/v1/getTopicMapBackgroundImages")
    Call<Object> GetTopicMapBackgroundImages(@Query("milestone_id") long milestoneId);

    /**
     * A v16 EO POST on the same milestone theme as GetTopicMapBackgroundImages, but its key
     * travels in a body rather than a query value.
     */
    @POST("/ez/app/v16/getEOUserMilestone")
    Call<Object> GetUserMilestone(@Body GetUserMilestoneBody body);

    /**
     * Differs from vocabulary, vocabularySimple and vocabularySimpleMulti: this v1 call posts a
     * feed.proto body and returns Object, while those return typed dictionary responses.
     */
    @POST("/ez/app/v1/getVocabularyInfo")
    Call<Object> GetVocabularyInfo(@Body GetVocabularyInfoBody body);

    /**
     * offset is typed String here, unlike the int or long offsets of the paging calls, so a null
     * offset is dropped while box_type is always sent.
     */
    @GET("/ez/studentapp/v15/getWsMsg")
    Call<RespOfGetWsMsg> GetWsMsg(@Query("offset") String offset, @Query("box_type") int boxType);

    /**
     * An argument-free v16 dub GET whose typed reply sits beside ListDubVideo's.
     */
    @GET("/ez/app/v16/dub/listCurWeekVideo")
    Call<RespOfListCurWeekVideo> ListCurWeekVideo();

    /**
     * Unlike ListDubWork, which pages with offset and count in the query string, this list call
     * posts a request object, so any paging values must be set on ReqOfListDubVideo.
     */
    @POST("/ez/app/v16/dub/listDubVideo")
    Call<RespOfListDubVideo> ListDubVideo(@Body ReqOfListDubVideo body);

    /**
     * With offset 20 and count 10 the URL ends ?offset=20&count=10. Both are int primitives, so a
     * caller that never sets them still sends 0 for each.
     */
    @GET("/ez/app/v16/dub/listDubWork")
    Call<RespOfListDubWork> ListDubWork(@Query("offset") int offset, @Query("count") int count);

    /**
     * Under /ez/user_info with no version segment in the path, unlike the studentapp user calls.
     */
    @GET("/ez/user_info/list_user_vip_groups")
    Call<RespOfListUserVIPGroups> ListUserVIPGroups();

    /**
     * Sends several options in one request object and returns them in one typed response.
     */
    @POST("/ez/app/v1/mgetFeedbackEntranceOption")
    Call<RespOfMGetFeedbackEntranceOption> MGetFeedbackEntranceOption(@Body ReqOfMGetFeedbackEntranceOption body);

    /**
     * Separate from popupClick and getPopup: this call posts a feed.proto body to the EO v16 path
     * and returns Object.
     */
    @POST("/ez/app/v16/eoPopUpAck")
    Call<Object> PopUpAck(@Body PopUpAckBody body);

    /**
     * Goes to the order/api web mall path family, like userInGroup's user_info mall path and
     * getUserGroupInfo, though each uses its own request or query shape.
     */
    @POST("/ez/order/api/web/mall/remove_user_from_group")
    Call<RespOfRemoveUserFromGroup> RemoveUserFromGroup(@Body ReqOfRemoveUserFromGroup body);

    /**
     * A v1 POST whose result payload sits in ReportChivoxResultBody. The server's reply comes back
     * untyped.
     */
    @POST("/ez/app/v1/reportEOChivoxResult")
    Call<Object> ReportChivoxResult(@Body ReportChivoxResultBody body);

    /**
     * One of three study-duration reporters. This v1 call returns Object;
     * reportLessonStudyDuration uses studentapp v15 and masterClassReportLessonStudyDuration uses
     * app v16. Each takes its own request class, so a duration object built for one cannot be
     * passed to another.
     */
    @POST("/ez/app/v1/reportEOLessonStudyDuration")
    Call<Object> ReportEoLessonStudyDuration(@Body ReportLessonStudyDurationBody body);

    /**
     * A v1 EO progress report; its untyped reply gives no typed acknowledgement.
     */
    @POST("/ez/app/v1/reportEOStudyProgress")
    Call<Object> ReportStudyProgress(@Body ReportStudyProgressBody body);

    /**
     * Separate from masterClassReportUserEvent, which posts a different request class to the
     * masterClass path; events for one cannot be sent through the other.
     */
    @POST("/ez/app/v16/reportUserEvent")
    Call<RespOfReportUserEvent> ReportUserEvent(@Body ReqOfReportUserEvent body);

    /**
     * A v1 EO event report with a feed.proto body and an Object reply, unlike the typed
     * ReportUserEvent just above it.
     */
    @POST("/ez/app/v1/reportEOUserSpecialEvent")
    Call<Object> ReportUserSpecialEvent(@Body ReportUserSpecialEventBody body);

    /**
     * Posts a plan body to a v1 EO path. The studentapp plan calls such as learnPlan and
     * makePlanCommit use different classes and paths.
     */
    @POST("/ez/app/v1/setEOLearnPlan")
    Call<Object> SetLearnPlan(@Body SetLearnPlanBody body);

    /**
     * Shares the v1 EO lesson path family with CompleteLesson and AckSkipLesson. All three post a
     * body and return Object.
     */
    @POST("/ez/app/v1/startNewEOLesson")
    Call<Object> StartNewLesson(@Body StartNewLessonBody body);

    /**
     * Lives under the v16 mine path segment with pullEntrance and getVocabularyBookCard, but
     * unlike them it posts a body and returns Object.
     */
    @POST("/ez/app/v16/mine/studyCompanionSwitch")
    Call<Object> StudyCompanionSwitch(@Body StudyCompanionSwitchBody body);

    /**
     * An argument-free v1 GET; the request is the same on every call.
     */
    @GET("/ez/app/v1/eoStudyPlanMission")
    Call<Object> StudyPlanMission();

    /**
     * The v1 answer submission. SubmitUserAnswerV2 targets the v2 path with a separate body class,
     * so the two cannot share request objects.
     */
    @POST("/ez/app/v1/submitEOUserAnswer")
    Call<Object> SubmitUserAnswer(@Body SubmitUserAnswerBody body);

    /**
     * Same path name as SubmitUserAnswer but under v2, with SubmitUserAnswerV2Body; choosing
     * between them means choosing both the path and the body class.
     */
    @POST("/ez/app/v2/submitEOUserAnswer")
    Call<Object> SubmitUserAnswerV2(@Body SubmitUserAnswerV2Body body);

    /**
     * The path spells EZOHome in capitals, while the method and body class use EzoHome.
     */
    @POST("/ez/app/v1/switchEZOHomeMapLessonType")
    Call<Object> SwitchEzoHomeLessonType(@Body SwitchEzoHomeLessonTypeBody body);

    /**
     * The path segment switchlessonTopic is lower-case at lesson, unlike the method name; the path
     * string is what reaches the server.
     */
    @POST("/ez/app/v1/switchlessonTopic")
    Call<Object> SwitchLessonTopic(@Body SwitchLessonTopicBody body);

    /**
     * Mirror of FreezeVip: an argument-free GET that differs from it only by path.
     */
    @GET("/ez/app/v1/eoUnFreezeVip")
    Call<Object> UnFreezeVip();

    /**
     * A v1 EO POST. The time values are carried in UpdateLessonStudyTimeBody rather than the query
     * string.
     */
    @POST("/ez/app/v1/updateEOLessonStudyTime")
    Call<Object> UpdateLessonStudyTime(@Body UpdateLessonStudyTimeBody body);

    /**
     * finger is a String query value and is omitted when null. getPhaseTestReport also sends a
     * finger key.
     */
    @GET("/ez/app/v16/opactivity/whimsy2021")
    Call<RespOfWhimsy2021> Whimsy2021(@Query("finger") String finger);

    /**
     * Posts the guess as a typed request and reads a typed response, unlike the EO calls that
     * return Object.
     */
    @POST("/ez/app/v16/opactivity/whimsy2021CommitGuessFlag")
    Call<RespOfWhimsy2021CommitGuessFlag> Whimsy2021CommitGuessFlag(@Body ReqOfWhimsy2021CommitGuessFlag body);

    /**
     * owner_uid is a primitive long, so 0 is sent when no owner is set.
     */
    @GET("/ez/app/v16/opactivity/whimsy2021GuessFlag")
    Call<RespOfWhimsy2021GuessFlag> Whimsy2021GuessFlag(@Query("owner_uid") long ownerUid);

    /**
     * The flag-setting POST in this group. Its values travel in ReqOfWhimsy2021SetFlags, not the
     * URL.
     */
    @POST("/ez/app/v16/opactivity/whimsy2021SetFlags")
    Call<RespOfWhimsy2021SetFlags> Whimsy2021SetFlags(@Body ReqOfWhimsy2021SetFlags body);

    /**
     * An argument-free GET under the v16 wordMemorizing path; WordMemSetPackage posts the choice
     * back.
     */
    @GET("/ez/app/v16/wordMemorizing/packageChoose")
    Call<RespOfWordPackageChoose> WordMemPackageChoose();

    /**
     * The POST side of the package choice. RespOfWordMemSetPackage carries the server's reply as
     * typed fields.
     */
    @POST("/ez/app/v16/wordMemorizing/setPackage")
    Call<RespOfWordMemSetPackage> WordMemSetPackage(@Body ReqOfWordMemSetPackage body);

    /**
     * Goes to the user_info web mall path family rather than order/api, even though it sits near
     * the order calls in name.
     */
    @POST("/ez/user_info/web/mall/ad_mobile_draw")
    Call<RespOfAdMobileDraw> adMobileDraw(@Body ReqOfAdMobileDraw body);

    /**
     * One of the order/api v1 calls. Its body and response are the typed AdTransActionReport pair.
     */
    @POST("/ez/order/api/v1/adTransActionReport")
    Call<RespOfAdTransActionReport> adTransActionReport(@Body ReqOfAdTransActionReport body);

    /**
     * Pairs with getUserSpecialClassPossessionStatuses under order/api/web/class. One posts a
     * request; the other is an argument-free GET.
     */
    @POST("/ez/order/api/web/class/addUserSpecialClassPossession")
    Call<RespOfAddUserSpecialClassPossession> addUserSpecialClassPossession(@Body ReqOfAddUserSpecialClassPossession body);

    /**
     * An argument-free v15 GET. courseList takes a category_id String that callers pass in from
     * elsewhere.
     */
    @GET("/ez/studentapp/v15/allCategory")
    Call<RespOfAllCategory> allCategory();

    /**
     * Returns RespOfLessonTipsList with no lesson key, while lessonTips takes a lesson_id and
     * returns RespOfLessonTips. Both use the web/miniApps v1 paths.
     */
    @GET("/ez/web/miniApps/v1/allLessonTips")
    Call<RespOfLessonTipsList> allLessonTips();

    /**
     * An argument-free GET under the user_info web h5 path; the request is the same on every call.
     */
    @GET("/ez/user_info/web/h5/alloc_assistant")
    Call<RespOfAllocateAssistant> allocAssistant();

    /**
     * The v15 level-test answer call. webAnswerLevelTestingQuestionV3 and
     * answerUESTCLevelTestExercise post other request classes to other paths.
     */
    @POST("/ez/studentapp/v15/answerLevelTestQuestion")
    Call<RespOfAnswerLevelTestQuestion> answerLevelTestQuestion(@Body ReqOfAnswerLevelTestQuestion body);

    /**
     * Pairs with getUESTCLevelTestExercise under app v1 test; both post bodies and return typed
     * responses.
     */
    @POST("/ez/app/v1/test/answerUESTCLevelTestExercise")
    Call<RespOfAnswerUESTCLevelTestExercise> answerUESTCLevelTestExercise(@Body ReqOfAnswerUESTCLevelTestExercise body);

    /**
     * Posts to the dict snippet v1 path, alongside listDictSnippet and queryDictSnippet, which are
     * GETs with query values.
     */
    @POST("/ez/dict/snippet/v1/arrange")
    Call<RespOfArrangeDictSnippet> arrangeDictSnippet(@Body ReqOfArrangeDictSnippet body);

    /**
     * Posts a typed answer object; assignmentAnswerInfo later reads answer data back with a GET
     * keyed by a String lesson_id.
     */
    @POST("/ez/studentapp/v15/assignmentAnswerCommit")
    Call<RespOfAssignmentAnswerCommit> assignmentAnswerCommit(@Body ReqOfAssignmentAnswerCommit body);

    /**
     * The method name drops the lesson prefix that the path lessonAssignmentAnswerInfo has.
     * lesson_id is a String and is omitted when null.
     */
    @GET("/ez/studentapp/v15/lessonAssignmentAnswerInfo")
    Call<RespOfAssignmentAnswerInfo> assignmentAnswerInfo(@Query("lesson_id") String lessonId);

    /**
     * A v15 assignment POST alongside assignmentAnswerCommit. The two use different request
     * classes.
     */
    @POST("/ez/studentapp/v15/assignmentRecordCommit")
    Call<RespOfAssignmentRecordCommit> assignmentRecordCommit(@Body ReqOfAssignmentRecordCommit body);

    /**
     * grade is an int primitive, so lesson_id L1 with grade 3 sends lesson_id=L1&grade=3, and
     * grade 0 is sent rather than omitted.
     */
    @GET("/ez/studentapp/v15/assignmentShareImage")
    Call<RespOfAssignmentGradeShareImage> assignmentShareImage(@Query("lesson_id") String lessonId,
                                                               @Query("grade") int grade);

    /**
     * A v16 team-learning POST; its typed response names the same action as the request.
     */
    @POST("/ez/studentapp/v16/beginNextTeamActImmediately")
    Call<RespOfBeginNextTeamActImmediately> beginNextTeamActImmediately(@Body ReqOfBeginNextTeamActImmediately body);

    /**
     * An argument-free v15 GET; the request never changes between calls.
     */
    @GET("/ez/studentapp/v15/beginnerMissionPopUp")
    Call<RespOfBeginnerMissionPopUp> beginnerMissionPopUp();

    /**
     * The path and types spell CARSI in capitals, while the method name uses Carsi; the path
     * string is what reaches the server.
     */
    @POST("/ez/user_info/studentapp/v16/bindCARSIRole")
    Call<RespOfBindCARSIRole> bindCarsiRole(@Body ReqOfBindCARSIRole body);

    /**
     * Under user_info/studentapp with no version segment, like login, logout and resetPasswd.
     */
    @POST("/ez/user_info/studentapp/bindMobile")
    Call<RespOfBindMobile> bindMobile(@Body ReqOfBindMobile body);

    /**
     * article_id is a long query value and is always sent; brandActivityArticleLike takes the same
     * key.
     */
    @GET("/ez/studentapp/v15/brandActivity/articleDetail")
    Call<RespOfBrandActivityArticleDetail> brandActivityArticleDetail(@Query("article_id") long articleId);

    @POST("/ez/studentapp/v15/brandActivity/articleLike")
    Call<RespOfBrandActivityArticleLike> brandActivityArticleLike(@Query("article_id") long articleId);

    /**
     * The activity type is turned into text by Retrofit's string conversion for BrandActivityType.
     * city_id, offset and count are primitives and always appear, for example offset=0&count=20 on
     * a first page.
     */
    @GET("/ez/studentapp/v15/brandActivity/articleList")
    Call<RespOfBrandActivityArticleList> brandActivityArticleList(@Query("activity_type") BrandActivityType activityType,
                                                                  @Query("city_id") long cityId,
                                                                  @Query("offset") int offset,
                                                                  @Query("count") int count);

    /**
     * An argument-free GET in the v15 brandActivity group.
     */
    @GET("/ez/studentapp/v15/brandActivity/introduce")
    Call<RespOfBrandActivityIntroduce> brandActivityIntroduce();

    /**
     * The only brandActivity call here that posts a request object; the other POSTs in this group
     * send just a query value.
     */
    @POST("/ez/studentapp/v15/brandActivity/talkSnapUpTicket")
    Call<RespOfBrandActivityTalkSnapUpTicket> brandActivityTalkSnapUpTicket(@Body ReqOfBrandActivityTalkSnapUpTicket body);

    /**
     * speaker_id is a long and always sent; brandActivityTalkSpeakerList supplies the list this id
     * is picked from.
     */
    @GET("/ez/studentapp/v15/brandActivity/talkSpeakerDetail")
    Call<RespOfBrandActivityTalkSpeakerDetail> brandActivityTalkSpeakerDetail(@Query("speaker_id") long speakerId);

    /**
     * An argument-free GET in the brandActivity group.
     */
    @GET("/ez/studentapp/v15/brandActivity/talkSpeakerList")
    Call<RespOfBrandActivityTalkSpeakerList> brandActivityTalkSpeakerList();

    /**
     * Another POST with no body. activity_id rides in the query string, as it does for
     * brandActivityWeMeetApplyState.
     */
    @POST("/ez/studentapp/v15/brandActivity/wemeetApply")
    Call<RespOfBrandActivityWeMeetApply> brandActivityWeMeetApply(@Query("activity_id") long activityId);

    /**
     * The GET with the same activity_id key as brandActivityWeMeetApply, so one id can be passed
     * to both.
     */
    @GET("/ez/studentapp/v15/brandActivity/wemeetApplyState")
    Call<RespOfBrandActivityWeMeetApplyState> brandActivityWeMeetApplyState(@Query("activity_id") long activityId);

    /**
     * An argument-free GET. brandActivityWeMeetCityVote takes a city_id value.
     */
    @GET("/ez/studentapp/v15/brandActivity/wemeetCandidateCity")
    Call<RespOfBrandActivityWeMeetCandidateCity> brandActivityWeMeetCandidateCity();

    /**
     * A POST with no body that carries city_id in the query string. A city id of 0 is still sent.
     */
    @POST("/ez/studentapp/v15/brandActivity/wemeetCityVote")
    Call<RespOfBrandActivityWeMeetCityVote> brandActivityWeMeetCityVote(@Query("city_id") long cityId);

    /**
     * avatar_img_key is a String and is omitted when null, so the request then has no query
     * string.
     */
    @GET("/ez/studentapp/v15/brandActivity/wemeetCityVoteShare")
    Call<RespOfBrandActivityWeMeetCityVoteShare> brandActivityWeMeetCityVoteShare(@Query("avatar_img_key") String avatarImgKey);

    /**
     * An argument-free GET in the brandActivity wemeet group.
     */
    @GET("/ez/studentapp/v15/brandActivity/wemeetList")
    Call<RespOfBrandActivityWeMeetList> brandActivityWeMeetList();

    /**
     * An argument-free GET that closes the brandActivity group.
     */
    @GET("/ez/studentapp/v15/brandActivity/wemeetOrganizerList")
    Call<RespOfBrandActivityWeMeetOrganizerList> brandActivityWeMeetOrganizerList();

    /**
     * The request and response classes are named ReqCancel and RespCancel, without the Of used by
     * most classes here.
     */
    @POST("/ez/studentapp/v16/wemeet/cancelUserActivity")
    Call<RespCancelWeMeetUserActivity> cancelWeMeetUserActivity(@Body ReqCancelWeMeetUserActivity body);

    /**
     * lesson_id is a String here and left out when null. changeRecommendLesson takes no arguments.
     */
    @GET("/ez/studentapp/v15/changePlanLesson")
    Call<RespOfChangePlanLesson> changePlanLesson(@Query("lesson_id") String lessonId);

    /**
     * An argument-free v15 GET, the no-key counterpart of changePlanLesson.
     */
    @GET("/ez/studentapp/v15/changeRecommendLesson")
    Call<RespOfChangeRecommendLesson> changeRecommendLesson();

    /**
     * enter_from is a String query value; levelResult and monthVipGuide use the same key.
     */
    @GET("/ez/studentapp/v16/checkJoinCampQualification")
    Call<RespOfCheckJoinCampQualification> checkJoinCampQualification(@Query("enter_from") String enterFrom);

    /**
     * Posts the lesson data in a typed request and reads a typed reply, rather than sending a
     * lesson_id query value.
     */
    @POST("/ez/studentapp/v15/checkLessonUpdate")
    Call<RespOfCheckLessonUpdate> checkLessonUpdate(@Body ReqOfCheckLessonUpdate body);

    /**
     * group_id is a String here and omitted when null; getTeamLearningData sends the same key.
     */
    @GET("/ez/studentapp/v16/checkUserIsGroupMember")
    Call<RespOfCheckUserIsGroupMember> checkUserIsGroupMember(@Query("group_id") String groupId);

    /**
     * The path carries ForApp in its last segment; the request and response classes do not.
     */
    @POST("/ez/studentapp/v16/camp/chooseJoinCampGroupTypeForApp")
    Call<RespOfChooseJoinCampGroupType> chooseJoinCampGroupTypeForApp(@Body ReqOfChooseJoinCampGroupType body);

    /**
     * clockInV2 is a separate argument-free GET with its own response class, so the two replies
     * cannot be used in place of each other.
     */
    @GET("/ez/studentapp/v15/clockIn")
    Call<RespOfClockIn> clockIn();

    /**
     * start_date and end_date are Strings passed as given, so the caller fixes their format. A
     * null date drops that key.
     */
    @GET("/ez/studentapp/v15/clockInRecord")
    Call<RespOfClockInRecord> clockInRecord(@Query("start_date") String startDate, @Query("end_date") String endDate);

    /**
     * An argument-free v15 GET in the clock-in group.
     */
    @GET("/ez/studentapp/v15/clockInStatistic")
    Call<RespOfClockInStatistic> clockInStatistic();

    /**
     * The V2 clock-in, with RespOfClockInV2 rather than RespOfClockIn.
     */
    @GET("/ez/studentapp/v15/clockInV2")
    Call<RespOfClockInV2> clockInV2();

    /**
     * Posts a typed comment request. commentDelete and commentReport follow the same pattern.
     */
    @POST("/ez/studentapp/v15/commentCommit")
    Call<RespOfCommentCommit> commentCommit(@Body ReqOfCommentCommit body);

    /**
     * A typed POST; which comment is meant is set in ReqOfCommentDelete.
     */
    @POST("/ez/studentapp/v15/commentDelete")
    Call<RespOfCommentDelete> commentDelete(@Body ReqOfCommentDelete body);

    /**
     * offset is a long while count and page_from are ints, so comment_id C with offset 0, count 20
     * and page_from 1 sends offset=0&count=20&page_from=1 after the ids. A null reply_comment_id
     * is omitted.
     */
    @GET("/ez/studentapp/v15/commentDetail")
    Call<RespOfCommentDetail> commentDetail(@Query("comment_id") String commentId,
                                            @Query("reply_comment_id") String replyCommentId,
                                            @Query("offset") long offset,
                                            @Query("count") int count,
                                            @Query("page_from") int pageFrom);

    /**
     * A typed POST that completes the comment group.
     */
    @POST("/ez/studentapp/v15/commentReport")
    Call<RespOfCommentReport> commentReport(@Body ReqOfCommentReport body);

    /**
     * A typed v15 POST that sends a status value in the request body.
     */
    @POST("/ez/studentapp/v15/commitAppStoreGradeStatus")
    Call<RespOfCommitAppStoreGradeStatus> commitAppStoreGradeStatus(@Body ReqOfCommitAppStoreGradeStatus body);

    /**
     * A v15 POST of spoken scores. commitMorningReadingLessonScore posts a different class to the
     * web miniApps path.
     */
    @POST("/ez/studentapp/v15/commitLessonSpokenScore")
    Call<RespOfCommitLessonSpokenScore> commitLessonSpokenScore(@Body ReqOfCommitLessonSpokenScore body);

    /**
     * The path segment CommitScore starts with a capital C, unlike most paths; the path must match
     * the server exactly.
     */
    @POST("/ez/web/miniApps/morningReading/CommitScore")
    Call<RespOfMorningReadingCommitScore> commitMorningReadingLessonScore(@Body ReqOfMorningReadingCommitScore body);

    /**
     * Pairs with getPhaseTestExercise and getPhaseTestReport, which are GETs keyed by a long
     * lesson_id.
     */
    @POST("/ez/studentapp/v16/highLevel/commitPhaseTestExercise")
    Call<RespOfCommitPhaseTestExercise> commitPhaseTestExercise(@Body ReqOfCommitPhaseTestExercise body);

    /**
     * Returns RespOfExternalLevelTestCommit even though the path names a fixed-order exercise. The
     * path has no version segment, like getBasicInfoInFixedOrderExercise.
     */
    @POST("/ez/studentapp/commitResultAndGetNextInFixedOrderExercise")
    Call<RespOfExternalLevelTestCommit> commitResultAndGetNextInFixedOrderExercise(@Body ReqOfExternalLevelTestCommit body);

    /**
     * A v16 teamLearning POST; remindTeammatePublishWechatId sits on the same path family as a
     * GET.
     */
    @POST("/ez/studentapp/v16/teamLearning/commitTeamLearningWechatId")
    Call<RespOfCommitTeamLearningWechatId> commitTeamLearningWechatId(@Body ReqOfCommitTeamLearningWechatId body);

    /**
     * A GET that sets a flag through query values. ctrl_status is printed as true or false, so
     * type 3 with false and course C gives ctrl_type=3&ctrl_status=false&course_id=C.
     * commonSwitchCtrlV2 and updateCommonSwitchCtrl use bodies instead.
     */
    @GET("/ez/studentapp/v15/commonSwitchCtrl")
    Call<RespOfCommonSwitchCtrl> commonSwitchCtrl(@Query("ctrl_type") int ctrlType,
                                                  @Query("ctrl_status") boolean ctrlStatus,
                                                  @Query("course_id") String courseId);

    /**
     * Differs from commonSwitchCtrl: a POST with ReqOfGetCommonSwitchCtrlV2 to a v16 path, and a
     * different response class.
     */
    @POST("/ez/studentapp/v16/getCommonSwitchCtrlV2")
    Call<RespOfGetCommonSwitchCtrlV2> commonSwitchCtrlV2(@Body ReqOfGetCommonSwitchCtrlV2 body);

    /**
     * The v15 confirm call. webConfirmTestingResultV3 posts ReqOfConfirmTestingResultV2 to a v16
     * test path.
     */
    @POST("/ez/studentapp/v15/confirmTestingResult")
    Call<RespOfConfirmTestingResult> confirmTestingResult(@Body ReqOfConfirmTestingResult body);

    /**
     * Ten query values. The six primitives, type, offset, count, start_time, end_time and the
     * numeric offset, are always sent, so an unused time range still goes out as
     * start_time=0&end_time=0. Null Strings and a null TimeFilter are omitted.
     */
    @GET("/ez/studentapp/v15/courseDetail")
    Call<RespOfCourseDetail> courseDetail(@Query("course_id") String courseId,
                                          @Query("type") int type,
                                          @Query("offset") long offset,
                                          @Query("count") int count,
                                          @Query("category_id") String categoryId,
                                          @Query("level_id") String levelId,
                                          @Query("date_year") String dateYear,
                                          @Query("time_filter") TimeFilter timeFilter,
                                          @Query("start_time") long startTime,
                                          @Query("end_time") long endTime);

    /**
     * category_id is the same String key that courseDetail and getTeachingMaterialsOverview send.
     */
    @GET("/ez/studentapp/v15/courseList")
    Call<RespOfCourseList> courseList(@Query("category_id") String categoryId);

    /**
     * course_id is a String and dropped when null, which leaves the request with no query string.
     */
    @GET("/ez/studentapp/v15/courseStateInfo")
    Call<RespOfCourseStateInfo> courseStateInfo(@Query("course_id") String courseId);

    /**
     * Under the user_info ddkk path with ddkkSignUp and ddkkUserDetail; none of the three has a
     * version segment.
     */
    @POST("/ez/user_info/ddkk/login")
    Call<RespOfDDKKLogin> ddkkLogin(@Body ReqOfDDKKLogin body);

    /**
     * A typed POST in the ddkk group.
     */
    @POST("/ez/user_info/ddkk/signup")
    Call<RespOfDDKKSignUp> ddkkSignUp(@Body ReqOfDDKKSignUp body);

    /**
     * An argument-free GET in the ddkk group.
     */
    @GET("/ez/user_info/ddkk/userDetail")
    Call<RespOfDDKKUserDetail> ddkkUserDetail();

    /**
     * player_offset and player_count are longs and always sent. deskV16 takes no arguments and
     * returns RespOfDeskV16.
     */
    @GET("/ez/studentapp/v15/desk")
    Call<RespOfDesk> desk(@Query("player_offset") long playerOffset, @Query("player_count") long playerCount);

    /**
     * The v16 desk call, with no paging values and its own response class.
     */
    @GET("/ez/studentapp/v16/desk")
    Call<RespOfDeskV16> deskV16();

    /**
     * Differs from search and searchV2 by path family, studentapp v1, and by response class. query
     * is omitted when null.
     */
    @GET("/ez/studentapp/v1/dictLessonSearch")
    Call<RespOfDictLessonSearch> dictLessonSearch(@Query("query") String query,
                                                  @Query("offset") int offset,
                                                  @Query("count") int count);

    /**
     * A typed v15 POST. weMeetDigg posts a different class to the wemeet path.
     */
    @POST("/ez/studentapp/v15/diggComment")
    Call<RespOfDiggComment> diggComment(@Body ReqOfDiggComment body);

    /**
     * Goes to the web v15 directSell path. config_id is a String and omitted when null.
     */
    @GET("/ez/web/v15/directSell/config")
    Call<RespOfDirectSellConfig> directSellConfig(@Query("config_id") String configId);

    /**
     * A typed v15 POST on the lesson feedback theme.
     */
    @POST("/ez/studentapp/v15/dislikeLessonCommit")
    Call<RespOfDislikeLessonCommit> dislikeLessonCommit(@Body ReqOfDislikeLessonCommit body);

    /**
     * Under order/api v1, while drawPrize uses studentapp v15; the two take different request
     * classes.
     */
    @POST("/ez/order/api/v1/drawCoupon")
    Call<RespOfDrawCoupon> drawCoupon(@Body ReqOfDrawCoupon body);

    /**
     * A POST with a typed request. luckyDraw is a GET keyed by a MissionType value.
     */
    @POST("/ez/studentapp/v15/drawPrize")
    Call<RespOfDrawPrize> drawPrize(@Body ReqOfDrawPrize body);

    /**
     * lesson_id is a String here and left out when null.
     */
    @GET("/ez/studentapp/v15/enterLessonDetailPage")
    Call<RespOfEnterLessonDetailPage> enterLessonDetailPage(@Query("lesson_id") String lessonId);

    /**
     * Both token and info are sent in the URL query string, not a body. Either one left null is
     * dropped.
     */
    @GET("/ez/user_info/studentapp/enterpriseAccountInfo")
    Call<RespOfEnterpriseAccountInfo> enterpriseAccountInfo(@Query("token") String token, @Query("info") String info);

    /**
     * The POST side of the prize exchange. ExchangePrizeInfo and myPrize read results back by
     * exchange_receipt_id.
     */
    @POST("/ez/studentapp/v15/exchangePrize")
    Call<RespOfExchangePrize> exchangePrize(@Body ReqOfExchangePrize body);

    /**
     * A typed v15 POST whose card data sits in ReqOfExchangeTrailCard.
     */
    @POST("/ez/studentapp/v15/exchangeTrailCard")
    Call<RespOfExchangeTrailCard> exchangeTrailCard(@Body ReqOfExchangeTrailCard body);

    /**
     * An argument-free v15 GET.
     */
    @GET("/ez/studentapp/v15/explore")
    Call<RespOfExplore> explore();

    /**
     * A v15 POST with typed types, separate from login's user_info path and classes.
     */
    @POST("/ez/studentapp/v15/fakeLogin")
    Call<RespOfFakeLogin> fakeLogin(@Body ReqOfFakeLogin body);

    /**
     * A typed v15 POST, separate from GetFeedbackOptions and MGetFeedbackEntranceOption, which
     * fetch options.
     */
    @POST("/ez/studentapp/v15/feedback")
    Call<RespOfFeedback> feedback(@Body ReqOfFeedback body);

    /**
     * finishCampLessonV2 uses the same v15 path prefix with V2 only in the last segment and in the
     * class names.
     */
    @POST("/ez/studentapp/v15/finishCampLesson")
    Call<RespOfFinishCampLesson> finishCampLesson(@Body ReqOfFinishCampLesson body);

    /**
     * The V2 variant. Its request and response classes differ from finishCampLesson's, so the two
     * calls cannot share objects.
     */
    @POST("/ez/studentapp/v15/finishCampLessonV2")
    Call<RespOfFinishCampLessonV2> finishCampLessonV2(@Body ReqOfFinishCampLessonV2 body);

    /**
     * A typed v15 POST that marks a lesson block item.
     */
    @POST("/ez/studentapp/v15/finishLessonBlockItem")
    Call<RespOfFinishLessonBlockItem> finishLessonBlockItem(@Body ReqOfFinishLessonBlockItem body);

    /**
     * Pairs with lessonFocus, which fetches the focus list as RespOfLessonFocusList by lesson_id.
     */
    @POST("/ez/studentapp/v15/finishLessonFocus")
    Call<RespOfFinishLessonFocus> finishLessonFocus(@Body ReqOfFinishLessonFocus body);

    /**
     * An argument-free GET, unlike EoGenerateSharePic, which posts a body.
     */
    @GET("/ez/studentapp/v15/generateSharePic")
    Call<RespOfGenerateSharePic> generateSharePic();

    /**
     * The typed v16 counterpart to GetABSettings, with different path, request and response
     * classes.
     */
    @POST("/ez/app/v16/get_ab_info")
    Call<RespOfGetABInfo> getABInfo(@Body ReqOfGetABInfo body);

    /**
     * Under web v16. activity_id is a long and always sent.
     */
    @GET("/ez/web/v16/getActivityById")
    Call<RespOfGetActivityById> getActivityById(@Query("activity_id") long activityId);

    /**
     * An argument-free GET under the v16 course path.
     */
    @GET("/ez/app/v16/course/getAudioCoursePage")
    Call<RespOfGetAudioCoursePage> getAudioCoursePage();

    /**
     * level_id is an int here, while levelLesson sends level_id as a String. Both reach the URL as
     * text, so 2 becomes level_id=2.
     */
    @GET("/ez/app/v16/getAudioLessonMap")
    Call<RespOfGetAudioLessonMap> getAudioLessonMap(@Query("level_id") int levelId);

    /**
     * An argument-free v16 GET, paired by name with getAudioLessonMap and getAudioCoursePage.
     */
    @GET("/ez/app/v16/getAudioPlanLesson")
    Call<RespOfGetAudioPlanLesson> getAudioPlanLesson();

    /**
     * Has no version segment, like commitResultAndGetNextInFixedOrderExercise.
     */
    @GET("/ez/studentapp/getBasicInfoInFixedOrderExercise")
    Call<RespOfBasicInfoInExercise> getBasicInfoInFixedOrderExercise();

    /**
     * The path is campInfoPage without the get prefix. source is a String and omitted when null.
     */
    @GET("/ez/studentapp/v15/campInfoPage")
    Call<RespOfCampInfoPage> getCampInfoPage(@Query("source") String source);

    /**
     * app_id and version are both Strings; either one left null is dropped from the query string.
     */
    @GET("/ez/web/miniApps/v1/getChivoxSignature")
    Call<RespOfChivoxSignature> getChivoxSignature(@Query("app_id") String appId, @Query("version") String version);

    /**
     * An argument-free v15 GET in the clock-in group.
     */
    @GET("/ez/studentapp/v15/getClockInLine")
    Call<RespOfGetClockInLine> getClockInLine();

    /**
     * Under web mall v1, with getPayChannel and getPrepayInfo.
     */
    @GET("/ez/web/mall/v1/getCountryCurrencyInfo")
    Call<RespOfGetCountryCurrencyInfo> getCountryCurrencyInfo();

    /**
     * Posts to app v1 tab/courseTab, while pullCourseTab is a v16 GET with a ban_popup flag; the
     * response classes differ.
     */
    @POST("/ez/app/v1/tab/courseTab")
    Call<RespOfCourseTab> getCourseTab(@Body ReqOfCourseTab body);

    /**
     * An argument-free GET under the learndata v1 path, with getLearnDataDetail.
     */
    @GET("/ez/learndata/v1/getDurationWeekRankList")
    Call<RespOfGetDurationWeekRankList> getDurationWeekRankList();

    /**
     * order_id is a String; webGetOrderStatus sends the same key to a web mall path with a
     * different response class.
     */
    @GET("/ez/order/api/v1/getExternalOrderStatus")
    Call<RespOfGetExternalOrderStatus> getExternalOrderStatus(@Query("order_id") String orderId);

    /**
     * in_review is an int here, where productListGet uses a boolean apple_in_review, so the caller
     * sends 0 or 1 rather than false or true.
     */
    @GET("/ez/studentapp/v16/getFloatingWindow")
    Call<RespOfFloatingWindow> getFloatingWindow(@Query("type") int type, @Query("in_review") int inReview);

    /**
     * gambling_id is a long and always sent, even as 0.
     */
    @GET("/ez/studentapp/v16/gambling/getGamblingShareInfo")
    Call<RespOfGetGamblingShareInfo> getGamblingShareInfo(@Query("gambling_id") long gamblingId);

    /**
     * One of three argument-free v16 home GETs, with getHomeCards and getHomeHeader.
     */
    @GET("/ez/app/v16/home/broadcast")
    Call<RespOfHomeBroadcast> getHomeBroadcast();

    /**
     * card_type is an int and always present, so the default 0 is sent as card_type=0.
     */
    @GET("/ez/app/v16/home/cards")
    Call<RespOfGetHomeCards> getHomeCards(@Query("card_type") int cardType);

    /**
     * An argument-free v16 home GET with its own header response class.
     */
    @GET("/ez/app/v16/home/header")
    Call<RespOfHomeHeader> getHomeHeader();

    /**
     * An argument-free GET under the v16 im path, with listIMProduct.
     */
    @GET("/ez/app/v16/im/getIMCloudToken")
    Call<RespOfGetIMCloudToken> getIMCloudToken();

    /**
     * getLandingConfigV2 uses a different v16 path and takes a flight value; the response classes
     * differ.
     */
    @GET("/ez/studentapp/v15/landingConfig")
    Call<RespOfLandingConfig> getLandingConfig();

    /**
     * flight is a String and omitted when null, which gives a request with no query string.
     */
    @GET("/ez/app/v16/landing/getLandingConfigV2")
    Call<RespOfGetLandingConfigV2> getLandingConfigV2(@Query("flight") String flight);

    /**
     * An argument-free learndata GET that returns RespOfGetLearnDataDetail.
     */
    @GET("/ez/learndata/v1/getDataDetail")
    Call<RespOfGetLearnDataDetail> getLearnDataDetail();

    /**
     * product_id is a long here, while webGetProductDetail passes it as a String; the two come
     * from different path families.
     */
    @GET("/ez/order/api/v1/getLowPriceProductDetail")
    Call<RespOfGetLowPriceProductDetail> getLowPriceProductDetail(@Query("product_id") long productId);

    /**
     * offset and count are ints and always present, so a first page of ten sends
     * offset=0&count=10.
     */
    @GET("/ez/web/miniApps/morningReading/getPastList")
    Call<RespOfMorningReadingLessonPastList> getMorningReadingLessonPastList(@Query("offset") int offset,
                                                                             @Query("count") int count);

    /**
     * An argument-free GET in the web miniApps morningReading group.
     */
    @GET("/ez/web/miniApps/morningReading/getVersion")
    Call<RespOfGetMorningReadingVersion> getMorningReadingVersion();

    /**
     * The path is myCamp; the method name adds a get prefix.
     */
    @GET("/ez/studentapp/v15/myCamp")
    Call<RespOfMyCamp> getMyCamp();

    /**
     * A v16 POST. The team award query sits in ReqOfGetMyTeamAwards.
     */
    @POST("/ez/studentapp/v16/getMyTeamAwards")
    Call<RespOfGetMyTeamAwards> getMyTeamAwards(@Body ReqOfGetMyTeamAwards body);

    /**
     * An argument-free GET under order/api/web/mall with no paging values.
     */
    @GET("/ez/order/api/web/mall/getOrderList")
    Call<RespOfGetOrderList> getOrderList();

    /**
     * product_id is a long and always sent, unlike the String product_id of the web mall product
     * calls.
     */
    @GET("/ez/web/mall/v1/getPayChannel")
    Call<RespOfGetPayChannel> getPayChannel(@Query("product_id") long productId);

    /**
     * Pairs with getPhaseTestReport and commitPhaseTestExercise. The long lesson_id is always
     * sent.
     */
    @GET("/ez/app/v16/highLevel/getPhaseTestExercise")
    Call<RespOfGetPhaseTestExercise> getPhaseTestExercise(@Query("lesson_id") long lessonId);

    /**
     * lesson_id is always sent, while finger is dropped when null.
     */
    @GET("/ez/app/v16/highLevel/getPhaseTestReport")
    Call<RespOfGetPhaseTestReport> getPhaseTestReport(@Query("lesson_id") long lessonId, @Query("finger") String finger);

    /**
     * Posts ReqOfGetPopup to the v16 notification path. popupInfo is a GET keyed by an int
     * popup_type.
     */
    @POST("/ez/app/v16/notification/getPopup")
    Call<RespOfGetPopup> getPopup(@Body ReqOfGetPopup body);

    /**
     * A POST under web mall v1; the typed prepay request carries the order data.
     */
    @POST("/ez/web/mall/v1/getPrepayInfo")
    Call<RespOfGetPrepayInfo> getPrepayInfo(@Body ReqOfGetPrepayInfo body);

    /**
     * product_id is a String here and omitted when null.
     */
    @GET("/ez/order/api/v1/getProductInfoForXimalaya")
    Call<RespOfGetProductInfoForXimalaya> getProductInfoForXimalaya(@Query("product_id") String productId);

    /**
     * The RtcAppType value is converted to text by Retrofit's string conversion. room_id is always
     * sent.
     */
    @GET("/ez/studentapp/v16/getRtcToken")
    Call<RespOfRtcToken> getRtcToken(@Query("rtc_app_type") RtcAppType rtcAppType, @Query("room_id") long roomId);

    /**
     * max_sequence_num is a long and always sent. splash is a separate argument-free v15 call with
     * RespOfSplash.
     */
    @GET("/ez/studentapp/v16/getSplash")
    Call<RespOfGetSplash> getSplash(@Query("max_sequence_num") long maxSequenceNum);

    /**
     * A v16 square POST. Its typed request carries the area selection.
     */
    @POST("/ez/app/v16/square/getSquareAreaData")
    Call<RespOfGetSquareAreaData> getSquareAreaData(@Body ReqOfGetSquareAreaData body);

    /**
     * Keyed by a String category_id, while the V2 call below is keyed by an int level_id; the two
     * take different kinds of input.
     */
    @GET("/ez/studentapp/v15/getTeachingMaterialsOverview")
    Call<RespOfGetTeachingMaterialsOverview> getTeachingMaterialsOverview(@Query("category_id") String categoryId);

    /**
     * level_id is an int and always present, so level 0 is sent rather than omitted.
     */
    @GET("/ez/studentapp/v15/getTeachingMaterialsOverviewV2")
    Call<RespOfGetTeachingMaterialsOverviewV2> getTeachingMaterialsOverviewV2(@Query("level_id") int levelId);

    /**
     * page_type, is_in_app and user_share_id are primitives and always present; group_id is
     * dropped when null. For example, is_in_app=1 marks an in-app call by value, not by leaving
     * the key out.
     */
    @GET("/ez/studentapp/v15/getTeamLearningData")
    Call<RespOfGetTeamLearningData> getTeamLearningData(@Query("page_type") int pageType,
                                                        @Query("group_id") String groupId,
                                                        @Query("is_in_app") int isInApp,
                                                        @Query("user_share_id") long userShareId);

    /**
     * user_id is a String here and omitted when null.
     */
    @GET("/ez/studentapp/v16/getTeamLearningWeChatShareInfos")
    Call<RespOfGetTeamLearningWeChatShareInfos> getTeamLearningWeChatShareInfos(@Query("user_id") String userId);

    /**
     * Posts the exercise request; answerUESTCLevelTestExercise sends the answer back on the same
     * test path family.
     */
    @POST("/ez/app/v1/test/getUESTCLevelTestExercise")
    Call<RespOfGetUESTCLevelTestExercise> getUESTCLevelTestExercise(@Body ReqOfGetUESTCLevelTestExercise body);

    /**
     * full_mobile is sent in the URL query string; source and status are ints and always present.
     */
    @GET("/ez/web/h5/v1/getUserCouponByFullMobile")
    Call<RespOfGetUserCouponByFullMobile> getUserCouponByFullMobile(@Query("full_mobile") String fullMobile,
                                                                    @Query("source") int source,
                                                                    @Query("status") int status);

    /**
     * login_type is always sent. userDetailV16 takes no arguments and returns RespOfUserDetailV16.
     */
    @GET("/ez/studentapp/v15/getUserDetail")
    Call<RespOfUserDetail> getUserDetail(@Query("login_type") int loginType);

    /**
     * group_type is an int and always present, even as 0.
     */
    @GET("/ez/user_info/web/mall/getUserGroupInfo")
    Call<RespOfGetUserGroupInfo> getUserGroupInfo(@Query("group_type") int groupType);

    /**
     * Posts to a studentapp v16 home path. getUserHomeV2 posts ReqOfUserHomeV2 to app v1
     * tab/homeTab with its own response class.
     */
    @POST("/ez/studentapp/v16/home/getUserHome")
    Call<RespOfUserHome> getUserHome(@Body ReqOfUserHome body);

    /**
     * The method name says V2, while the path is app v1 tab/homeTab; the version in the name does
     * not match the path's.
     */
    @POST("/ez/app/v1/tab/homeTab")
    Call<RespOfUserHomeV2> getUserHomeV2(@Body ReqOfUserHomeV2 body);

    /**
     * An argument-free app v1 GET, separate from reportUserProfile's landing path.
     */
    @GET("/ez/app/v1/getUserProfileList")
    Call<RespOfGetUserProfileList> getUserProfileList();

    /**
     * The argument-free read side of addUserSpecialClassPossession under the same
     * order/api/web/class path.
     */
    @GET("/ez/order/api/web/class/getUserSpecialClassPossessionStatuses")
    Call<RespOfGetUserSpecialClassPossessionStatuses> getUserSpecialClassPossessionStatuses();

    /**
     * full_mobile rides in the query string and is dropped when null; status is always sent.
     */
    @GET("/ez/order/api/web/h5/getUserSubscribeByFullMobile")
    Call<RespOfGetUserSubscribeByFullMobile> getUserSubscribeByFullMobile(@Query("full_mobile") String fullMobile,
                                                                          @Query("status") int status);

    /**
     * mobile and country_calling_code are both Strings, and either one is omitted when null.
     */
    @GET("/ez/user_info/studentapp/getVerifyCode")
    Call<RespOfGetVerifyCode> getVerifyCode(@Query("mobile") String mobile,
                                            @Query("country_calling_code") String countryCallingCode);

    /**
     * Lower-case first letter, unlike the other feed.proto calls, yet it also posts a feed.proto
     * body and returns Object.
     */
    @POST("/ez/app/v16/getVideoStudyProgress")
    Call<Object> getVideoStudyProgress(@Body GetVideoStudyProgressBody body);

    /**
     * An argument-free v15 GET.
     */
    @GET("/ez/studentapp/v15/getVipMentorInfo")
    Call<RespOfVipMentorInfo> getVipMentorInfo();

    /**
     * offset, count and class_type are ints and always present, so offset=0&count=20&class_type=0
     * is sent if no class type is chosen.
     */
    @GET("/ez/order/api/v1/getVipOperationRecord")
    Call<RespOfVipOperationRecord> getVipOperationRecord(@Query("offset") int offset,
                                                         @Query("count") int count,
                                                         @Query("class_type") int classType);

    /**
     * Shares the vocabulary_book_last_modify_time key with pullEntrance. The long is always sent,
     * so 0 goes out when no time is known.
     */
    @GET("/ez/app/v16/mine/getVocabularyBookCard")
    Call<RespOfGetVocabularyBookCard> getVocabularyBookCard(@Query("vocabulary_book_last_modify_time") long vocabularyBookLastModifyTime);

    /**
     * Three longs and a boolean, all always present, so a prepare-only request for topic 1,
     * activity 2, week 3 sends only_prepare=true along with the three ids.
     */
    @GET("/ez/studentapp/v16/wemeet/getActivityDetails")
    Call<RespOfWeMeetActivityDetails> getWeMeetActivityDetails(@Query("topic_id") long topicId,
                                                               @Query("activity_id") long activityId,
                                                               @Query("week_index") long weekIndex,
                                                               @Query("only_prepare") boolean onlyPrepare);

    /**
     * An argument-free GET in the studentapp v16 wemeet group.
     */
    @GET("/ez/studentapp/v16/wemeet/getIntro")
    Call<RespOfWeMeetIntro> getWeMeetIntro();

    /**
     * Under web v16 rather than studentapp. The three long ids are always sent.
     */
    @GET("/ez/web/v16/wemeet/getInviteInfo")
    Call<RespOfWeMeetInviteInfo> getWeMeetInviteInfo(@Query("inviter_user_id") long inviterUserId,
                                                     @Query("topic_id") long topicId,
                                                     @Query("activity_id") long activityId);

    /**
     * activity_id is a long and always sent, as in the other wemeet activity calls.
     */
    @GET("/ez/studentapp/v16/wemeet/getPack")
    Call<RespOfWeMeetPack> getWeMeetPack(@Query("activity_id") long activityId);

    /**
     * Both ids are longs and always present in the URL.
     */
    @GET("/ez/studentapp/v16/wemeet/getRoomInfo")
    Call<RespOfWeMeetRoomInfo> getWeMeetRoomInfo(@Query("activity_id") long activityId, @Query("room_id") long roomId);

    /**
     * week_idx is an int here, while getWeMeetActivityDetails sends a long under the different key
     * week_index.
     */
    @GET("/ez/studentapp/v16/wemeet/getTopicInfo")
    Call<RespOfWeMeetTopicInfo> getWeMeetTopicInfo(@Query("topic_id") long topicId, @Query("week_idx") int weekIdx);

    /**
     * An argument-free wemeet GET.
     */
    @GET("/ez/studentapp/v16/wemeet/getTopicList")
    Call<RespOfWeMeetTopicList> getWeMeetTopicList();

    /**
     * An argument-free wemeet GET that returns the record list type.
     */
    @GET("/ez/studentapp/v16/wemeet/getUserRecordList")
    Call<RespOfWeMeetUserRecordList> getWeMeetUserRecordList();

    /**
     * activity_id is always sent; the typed result is RespOfWeMeetUserResult.
     */
    @GET("/ez/studentapp/v16/wemeet/getUserResult")
    Call<RespOfWeMeetUserResult> getWeMeetUserResult(@Query("activity_id") long activityId);

    /**
     * income_source is always sent, while object_id is dropped when null.
     */
    @GET("/ez/order/api/v1/getWithdrawResult")
    Call<RespOfWithdrawResult> getWithdrawResult(@Query("income_source") int incomeSource,
                                                 @Query("object_id") String objectId);

    /**
     * code is a String and omitted when null. The WxCodeSource value is converted to text by
     * Retrofit's string conversion.
     */
    @GET("/ez/studentapp/v15/getWxOpenId")
    Call<RespOfWxOpenId> getWxOpenId(@Query("code") String code, @Query("code_source") WxCodeSource codeSource);

    /**
     * A typed v15 POST; the grading data sits in ReqOfGradeLesson.
     */
    @POST("/ez/studentapp/v15/gradeLesson")
    Call<RespOfGradeLesson> gradeLesson(@Body ReqOfGradeLesson body);

    /**
     * The path says handle, while the request and response classes say Fill; the classes decide
     * what the body and reply contain.
     */
    @POST("/ez/studentapp/v16/handleTeamLearningDeclaration")
    Call<RespOfFillTeamLearningDeclaration> handleTeamLearningDeclaration(@Body ReqOfFillTeamLearningDeclaration body);

    /**
     * An argument-free v15 GET, separate from the v16 home card and header calls.
     */
    @GET("/ez/studentapp/v15/home")
    Call<RespOfHome> home();

    /**
     * An argument-free v15 GET.
     */
    @GET("/ez/studentapp/v15/index")
    Call<RespOfIndex> index();

    /**
     * One of three ios v15 POSTs with iosRestore and iosVisitorOrderPaid. Each has its own request
     * class.
     */
    @POST("/ez/studentapp/v15/iosOrderPaid")
    Call<RespOfiOSOrderPaid> iosOrderPaid(@Body ReqOfiOSOrderPaid body);

    /**
     * A typed v15 POST in the ios trio.
     */
    @POST("/ez/studentapp/v15/iosRestore")
    Call<RespOfiOSRestore> iosRestore(@Body ReqOfiOSRestore body);

    /**
     * The visitor variant of iosOrderPaid, with separate request and response classes.
     */
    @POST("/ez/studentapp/v15/iosVisitorOrderPaid")
    Call<RespOfiOSVisitorOrderPaid> iosVisitorOrderPaid(@Body ReqOfiOSVisitorOrderPaid body);

    /**
     * A typed v15 POST, distinct from chooseJoinCampGroupTypeForApp on the v16 camp path.
     */
    @POST("/ez/studentapp/v15/joinCamp")
    Call<RespOfJoinCamp> joinCamp(@Body ReqOfJoinCamp body);

    /**
     * A v16 teamLearning POST whose group status travels in the request body.
     */
    @POST("/ez/studentapp/v16/teamLearning/joinGroupWithInGroupStatus")
    Call<RespOfJoinGroupWithInGroupStatus> joinGroupWithInGroupStatus(@Body ReqOfJoinGroupWithInGroupStatus body);

    /**
     * A v15 POST. missionInfo reads mission data back with query values.
     */
    @POST("/ez/studentapp/v15/joinMission")
    Call<RespOfJoinMission> joinMission(@Body ReqOfJoinMission body);

    /**
     * Posts to the app v1 activity path with typed classes.
     */
    @POST("/ez/app/v1/activity/joinSoloClockInActivity")
    Call<RespOfJoinSoloClockInActivity> joinSoloClockInActivity(@Body ReqOfJoinSoloClockInActivity body);

    /**
     * Shares ReqOfJoinWeMeetActivity and RespOfJoinWeMeetActivity with webJoinWeMeetActivity. The
     * same object can go to either path, studentapp v16 here and web v16 there.
     */
    @POST("/ez/studentapp/v16/wemeet/joinActivity")
    Call<RespOfJoinWeMeetActivity> joinWeMeetActivity(@Body ReqOfJoinWeMeetActivity body);

    /**
     * type and count are ints and offset is a long, all always present, so the first page of 10
     * sends type=T&offset=0&count=10.
     */
    @GET("/ez/studentapp/v15/latestLesson")
    Call<RespOfLatestLesson> latestLesson(@Query("type") int type, @Query("offset") long offset, @Query("count") int count);

    /**
     * guide_target_page is always present, even as 0.
     */
    @GET("/ez/studentapp/v15/learnPlan")
    Call<RespOfLearnPlan> learnPlan(@Query("guide_target_page") int guideTargetPage);

    /**
     * lesson_id is a String and omitted when null, like the other lesson content GETs in this
     * group.
     */
    @GET("/ez/studentapp/v15/lessonAssignment")
    Call<RespOfLessonAssignment> lessonAssignment(@Query("lesson_id") String lessonId);

    /**
     * One of the web miniApps v1 lesson calls. Like lessonDialogueExpansion and lessonExtension,
     * it takes only a String lesson_id.
     */
    @GET("/ez/web/miniApps/v1/lessonCloze")
    Call<RespOfLessonCloze> lessonCloze(@Query("lesson_id") String lessonId);

    /**
     * offset is a long and count and page_from are ints, all always present; lesson_id is dropped
     * when null. For example, offset=20&count=10 fetches a later page.
     */
    @GET("/ez/studentapp/v15/lessonComment")
    Call<RespOfLessonComment> lessonComment(@Query("offset") long offset,
                                            @Query("count") int count,
                                            @Query("lesson_id") String lessonId,
                                            @Query("page_from") int pageFrom);

    /**
     * Keyed only by a String lesson_id on the studentapp v15 path.
     */
    @GET("/ez/studentapp/v15/lessonCulture")
    Call<RespOfLessonCulture> lessonCulture(@Query("lesson_id") String lessonId);

    /**
     * Shares RespOfLessonDetail with shortLessonDetail, which reads from a web miniApps path, so
     * both replies can be handled by the same code.
     */
    @GET("/ez/studentapp/v15/lessonDetail")
    Call<RespOfLessonDetail> lessonDetail(@Query("lesson_id") String lessonId);

    /**
     * user_lesson_type is an int and always present; lesson_id and version are omitted when null.
     */
    @GET("/ez/studentapp/v15/lessonDetailV2")
    Call<RespOfLessonDetailV2> lessonDetailV2(@Query("lesson_id") String lessonId,
                                              @Query("version") String version,
                                              @Query("user_lesson_type") int userLessonType);

    /**
     * Takes the same three query values as lessonDetailV2 and returns the same
     * RespOfLessonDetailV2, but targets a separate v16 path.
     */
    @GET("/ez/studentapp/v16/lessonDetailV2/:lesson_id/:version")
    Call<RespOfLessonDetailV2> lessonDetailV2Expedite(@Query("lesson_id") String lessonId,
                                                      @Query("version") String version,
                                                      @Query("user_lesson_type") int userLessonType);

    /**
     * A studentapp v15 lesson GET keyed by a String lesson_id.
     */
    @GET("/ez/studentapp/v15/lessonDialogue")
    Call<RespOfLessonDialogue> lessonDialogue(@Query("lesson_id") String lessonId);

    /**
     * A web miniApps v1 lesson GET with the same single String key.
     */
    @GET("/ez/web/miniApps/v1/lessonDialogueExpansion")
    Call<RespOfLessonDialogueExpansion> lessonDialogueExpansion(@Query("lesson_id") String lessonId);

    /**
     * A v15 lesson GET with a single String lesson_id.
     */
    @GET("/ez/studentapp/v15/lessonExample")
    Call<RespOfLessonExample> lessonExample(@Query("lesson_id") String lessonId);

    /**
     * A web miniApps v1 lesson GET.
     */
    @GET("/ez/web/miniApps/v1/lessonExtension")
    Call<RespOfLessonExtension> lessonExtension(@Query("lesson_id") String lessonId);

    /**
     * offset is a long and count an int, both always sent.
     */
    @GET("/ez/studentapp/v15/lessonFavor")
    Call<RespOfLessonFavor> lessonFavor(@Query("offset") long offset, @Query("count") int count);

    /**
     * The POST side of lessonFavor. The favour data sits in ReqOfLessonFavorCommit.
     */
    @POST("/ez/studentapp/v15/lessonFavorCommit")
    Call<RespOfLessonFavorCommit> lessonFavorCommit(@Body ReqOfLessonFavorCommit body);

    /**
     * Returns RespOfLessonFocusList, which finishLessonFocus posts back against.
     */
    @GET("/ez/studentapp/v15/lessonFocus")
    Call<RespOfLessonFocusList> lessonFocus(@Query("lesson_id") String lessonId);

    /**
     * A v15 lesson GET with a String lesson_id.
     */
    @GET("/ez/studentapp/v15/lessonGrammar")
    Call<RespOfLessonGrammar> lessonGrammar(@Query("lesson_id") String lessonId);

    /**
     * A web miniApps v1 lesson GET.
     */
    @GET("/ez/web/miniApps/v1/lessonKnowledge")
    Call<RespOfLessonKnowledge> lessonKnowledge(@Query("lesson_id") String lessonId);

    /**
     * An argument-free v15 GET.
     */
    @GET("/ez/studentapp/v15/lessonLabelInfo")
    Call<RespOfLessonLabelInfo> lessonLabelInfo();

    /**
     * term_date is a String passed as given, so the caller fixes its format; user_lesson_type is
     * always present.
     */
    @GET("/ez/studentapp/v15/lessonOral")
    Call<RespOfLessonOral> lessonOral(@Query("lesson_id") String lessonId,
                                      @Query("term_date") String termDate,
                                      @Query("user_lesson_type") int userLessonType);

    /**
     * A web miniApps v1 GET, separate from lessonOral and its extra keys.
     */
    @GET("/ez/web/miniApps/v1/lessonOralPractice")
    Call<RespOfLessonOralPractice> lessonOralPractice(@Query("lesson_id") String lessonId);

    /**
     * A v15 lesson GET with a String lesson_id.
     */
    @GET("/ez/studentapp/v15/lessonPlay")
    Call<RespOfLessonPlay> lessonPlay(@Query("lesson_id") String lessonId);

    /**
     * offset and count are longs while the two vid values are ints, so lesson and video lists page
     * separately, for example offset=0&count=20&vid_lesson_offset=0&vid_lesson_count=5.
     */
    @GET("/ez/studentapp/v16/lessonRecord")
    Call<RespOfLessonRecord> lessonRecord(@Query("offset") long offset,
                                          @Query("count") long count,
                                          @Query("vid_lesson_offset") int vidLessonOffset,
                                          @Query("vid_lesson_count") int vidLessonCount);

    /**
     * lessonRefineV2 and lessonRefineV3 return different response classes. Only V3 adds
     * user_lesson_type.
     */
    @GET("/ez/studentapp/v15/lessonRefine")
    Call<RespOfLessonRefine> lessonRefine(@Query("lesson_id") String lessonId);

    /**
     * The V2 refine call, still keyed by lesson_id alone.
     */
    @GET("/ez/studentapp/v15/lessonRefineV2")
    Call<RespOfLessonRefineV2> lessonRefineV2(@Query("lesson_id") String lessonId);

    /**
     * The V3 refine call adds an int user_lesson_type, which is always sent.
     */
    @GET("/ez/studentapp/v15/lessonRefineV3")
    Call<RespOfLessonRefineV3> lessonRefineV3(@Query("lesson_id") String lessonId,
                                              @Query("user_lesson_type") int userLessonType);

    /**
     * An argument-free v15 GET.
     */
    @GET("/ez/studentapp/v15/lessonReviewCopywriting")
    Call<RespOfLessonReviewCopywriting> lessonReviewCopywriting();

    /**
     * user_lesson_type is always present; lesson_id is omitted when null.
     */
    @GET("/ez/studentapp/v15/lessonState")
    Call<RespOfLessonState> lessonState(@Query("lesson_id") String lessonId,
                                        @Query("user_lesson_type") int userLessonType);

    /**
     * The v15 study commit. Its data sits in ReqOfLessonStudyCommit rather than the query string.
     */
    @POST("/ez/studentapp/v15/lessonStudyCommit")
    Call<RespOfLessonStudyCommit> lessonStudyCommit(@Body ReqOfLessonStudyCommit body);

    /**
     * Returns RespOfLessonTips for one lesson; allLessonTips returns the list type with no key.
     */
    @GET("/ez/web/miniApps/v1/lessonTips")
    Call<RespOfLessonTips> lessonTips(@Query("lesson_id") String lessonId);

    /**
     * lesson_id and user_lesson_type in the same pattern as lessonState.
     */
    @GET("/ez/studentapp/v15/lessonVocabulary")
    Call<RespOfLessonVocabulary> lessonVocabulary(@Query("lesson_id") String lessonId,
                                                  @Query("user_lesson_type") int userLessonType);

    /**
     * level_id is a String here, while getAudioLessonMap and getTeachingMaterialsOverviewV2 send
     * an int level_id.
     */
    @GET("/ez/studentapp/v15/levelLesson")
    Call<RespOfLevelLesson> levelLesson(@Query("offset") long offset, @Query("count") int count,
                                        @Query("level_id") String levelId);

    /**
     * enter_from is the same String key that checkJoinCampQualification and monthVipGuide send.
     */
    @GET("/ez/studentapp/v15/levelResult")
    Call<RespOfLevelQuestionResult> levelResult(@Query("enter_from") String enterFrom);

    /**
     * The LevelTestingType value is converted to text by Retrofit's string conversion; a null enum
     * drops the key.
     */
    @GET("/ez/studentapp/v15/levelTestHistory")
    Call<RespOfTestingHistory> levelTestHistory(@Query("testing_type") LevelTestingType testingType);

    /**
     * index is an int and always present, so the first question is requested with index=0 unless
     * the caller starts elsewhere.
     */
    @GET("/ez/studentapp/v15/levelTestQuestion")
    Call<RespOfLevelTestQuestion> levelTestQuestion(@Query("index") int index,
                                                    @Query("testing_type") LevelTestingType testingType);

    /**
     * An argument-free v16 square GET.
     */
    @GET("/ez/app/v16/square/listBrandActivity")
    Call<RespOfListBrandActivity> listBrandActivity();

    /**
     * dict_type is an int and always sent, as it is in queryDictSnippet.
     */
    @GET("/ez/dict/snippet/v1/list")
    Call<RespOfListDictSnippet> listDictSnippet(@Query("dict_type") int dictType);

    /**
     * An argument-free v16 im GET.
     */
    @GET("/ez/app/v16/im/listIMProduct")
    Call<RespOfListIMProduct> listIMProduct();

    /**
     * An argument-free GET under user_info web h5.
     */
    @GET("/ez/user_info/web/h5/liveAuth")
    Call<RespOfLiveAuth> liveAuth();

    /**
     * Posts to user_info/studentapp with typed classes. refreshToken and logout share that path
     * family.
     */
    @POST("/ez/user_info/studentapp/login")
    Call<RespOfLogin> login(@Body ReqOfLogin body);

    /**
     * A GET with no arguments under user_info/studentapp.
     */
    @GET("/ez/user_info/studentapp/logout")
    Call<RespOfLogout> logout();

    /**
     * The MissionType value is converted to text by Retrofit's string conversion; missionInfo
     * sends it under the same mission_type key.
     */
    @GET("/ez/studentapp/v15/luckyDraw")
    Call<RespOfLuckyDraw> luckyDraw(@Query("mission_type") MissionType missionType);

    /**
     * Posts a typed request to the v16 im path. Its m-prefixed name matches
     * mgetFeedbackEntranceOption's naming.
     */
    @POST("/ez/app/v16/im/mGetUserInfo")
    Call<RespOfMGetUserInfo> mGetUserInfo(@Body ReqOfMGetUserInfo body);

    /**
     * Pairs with makePlanPreCheck, an argument-free GET on the same v15 family.
     */
    @POST("/ez/studentapp/v15/makePlanCommit")
    Call<RespOfMakePlanCommit> makePlanCommit(@Body ReqOfMakePlanCommit body);

    /**
     * Takes no arguments; makePlanCommit carries the plan data.
     */
    @GET("/ez/studentapp/v15/makePlanPreCheck")
    Call<RespOfMakePlanPreCheck> makePlanPreCheck();

    /**
     * One of eight v16 masterClass calls; getDrillLessonReport reads back what this commits.
     */
    @POST("/ez/app/v16/masterClass/commitDrillLesson")
    Call<RespOfMasterClassCommitDrillLesson> masterClassCommitDrillLesson(@Body ReqOfMasterClassCommitDrillLesson body);

    /**
     * course_id and lesson_id are both Strings; either is omitted when null.
     */
    @GET("/ez/app/v16/masterClass/getDrillLessonReport")
    Call<RespOfMasterClassGetDrillLessonReport> masterClassGetDrillLessonReport(@Query("course_id") String courseId,
                                                                                @Query("lesson_id") String lessonId);

    /**
     * Same two String keys as masterClassGetDrillLessonReport.
     */
    @GET("/ez/app/v16/masterClass/getLessonDetail")
    Call<RespOfMasterClassGetLessonDetail> masterClassGetLessonDetail(@Query("course_id") String courseId,
                                                                      @Query("lesson_id") String lessonId);

    /**
     * Keyed by course_id alone, like getStudyHistory and getTeachingMaterial.
     */
    @GET("/ez/app/v16/masterClass/getSchedule")
    Call<RespOfMasterClassGetSchedule> masterClassGetSchedule(@Query("course_id") String courseId);

    /**
     * A masterClass GET with a single String course_id.
     */
    @GET("/ez/app/v16/masterClass/getStudyHistory")
    Call<RespOfMasterClassGetStudyHistory> masterClassGetStudyHistory(@Query("course_id") String courseId);

    /**
     * A masterClass GET with a single String course_id.
     */
    @GET("/ez/app/v16/masterClass/getTeachingMaterial")
    Call<RespOfMasterClassGetTeachingMaterial> masterClassGetTeachingMaterial(@Query("course_id") String courseId);

    /**
     * The masterClass study-duration reporter. Its request class differs from the other two
     * duration reporters.
     */
    @POST("/ez/app/v16/masterClass/reportLessonStudyDuration")
    Call<RespOfMasterClassReportLessonStudyDuration> masterClassReportLessonStudyDuration(@Body ReqOfMasterClassReportLessonStudyDuration body);

    /**
     * Separate from ReportUserEvent; it posts ReqOfMasterClassReportUserEvent to the masterClass
     * path.
     */
    @POST("/ez/app/v16/masterClass/reportUserEvent")
    Call<RespOfMasterClassReportUserEvent> masterClassReportUserEvent(@Body ReqOfMasterClassReportUserEvent body);

    /**
     * media_type and user_lesson_type are ints and always present; lesson_id and vid are dropped
     * when null.
     */
    @GET("/ez/studentapp/v15/mediaPlay")
    Call<RespOfMediaPlay> mediaPlay(@Query("lesson_id") String lessonId,
                                    @Query("vid") String vid,
                                    @Query("media_type") int mediaType,
                                    @Query("user_lesson_type") int userLessonType);

    /**
     * mission_id is an int here, while myPromotePrize sends it as a long and myReward as a
     * MissionId value.
     */
    @GET("/ez/studentapp/v15/missionInfo")
    Call<RespOfMissionInfo> missionInfo(@Query("mission_type") MissionType missionType,
                                        @Query("mission_id") int missionId);

    /**
     * An argument-free v16 GET. monthGroupReport takes a report id.
     */
    @GET("/ez/studentapp/v16/monthGroup")
    Call<RespOfMonthGroup> monthGroup();

    /**
     * report_id is a long and always sent.
     */
    @GET("/ez/studentapp/v16/monthGroupReport")
    Call<RespOfMonthGroupReport> monthGroupReport(@Query("report_id") long reportId);

    /**
     * Under web v15; enter_from is a String and omitted when null.
     */
    @GET("/ez/web/v15/monthVipGuide")
    Call<RespOfMonthVipGuide> monthVipGuide(@Query("enter_from") String enterFrom);

    /**
     * A POST to the web miniApps morningReading path. homePage and getPastList in that group are
     * GETs.
     */
    @POST("/ez/web/miniApps/morningReading/detailPage")
    Call<RespOfMorningReadingDetailPage> morningReadingDetailPage(@Body ReqOfMorningReadingDetailPage body);

    /**
     * An argument-free morningReading GET.
     */
    @GET("/ez/web/miniApps/morningReading/homePage")
    Call<RespOfGetMorningReadingHomePage> morningReadingHomePage();

    /**
     * tag, offset and count are ints and always present; product_id is a String and dropped when
     * null.
     */
    @GET("/ez/studentapp/v15/myCouponList")
    Call<RespOfMyCouponList> myCouponList(@Query("tag") int tag,
                                          @Query("product_id") String productId,
                                          @Query("offset") int offset,
                                          @Query("count") int count);

    /**
     * in_review is an int, as in getFloatingWindow and pullEntrance.
     */
    @GET("/ez/studentapp/v15/myEntrance")
    Call<RespOfMyEntrance> myEntrance(@Query("in_review") int inReview);

    /**
     * offset and count are ints, always present.
     */
    @GET("/ez/studentapp/v15/myMessageList")
    Call<RespOfMyMessageList> myMessageList(@Query("offset") int offset, @Query("count") int count);

    /**
     * offset and count are ints, always present.
     */
    @GET("/ez/studentapp/v15/myMission")
    Call<RespOfMyMission> myMission(@Query("offset") int offset, @Query("count") int count);

    /**
     * One of four note calls, with myNoteDelete, myNoteMDelete and myNoteInfo.
     */
    @POST("/ez/studentapp/v15/myNoteCommit")
    Call<RespOfMyNoteCommit> myNoteCommit(@Body ReqOfMyNoteCommit body);

    /**
     * Single-note delete. myNoteMDelete posts a different request class for several notes.
     */
    @POST("/ez/studentapp/v15/myNoteDelete")
    Call<RespOfMyNoteDelete> myNoteDelete(@Body ReqOfMyNoteDelete body);

    /**
     * course_type is an int and always present; lesson_id is omitted when null.
     */
    @GET("/ez/studentapp/v15/myNoteInfo")
    Call<RespOfMyNote> myNoteInfo(@Query("lesson_id") String lessonId, @Query("course_type") int courseType);

    /**
     * offset and count are ints and always present, so a first page of 20 is offset=0&count=20.
     */
    @GET("/ez/studentapp/v15/myNoteList")
    Call<RespOfMyNoteList> myNoteList(@Query("offset") int offset, @Query("count") int count);

    /**
     * The multi-delete variant with its own request and response classes.
     */
    @POST("/ez/studentapp/v15/myNoteMDelete")
    Call<RespOfMyNoteMDelete> myNoteMDelete(@Body ReqOfMyNoteMDelete body);

    /**
     * exchange_receipt_id is a String and dropped when null; activity_sales_type is always
     * present.
     */
    @GET("/ez/studentapp/v15/myPrize")
    Call<RespOfMyPrize> myPrize(@Query("exchange_receipt_id") String exchangeReceiptId,
                                @Query("activity_sales_type") int activitySalesType);

    /**
     * mission_term_id is a String and mission_id a long, while myReward sends mission_term_id as a
     * long.
     */
    @GET("/ez/studentapp/v15/myPromotePrize")
    Call<RespOfMyPromotePrize> myPromotePrize(@Query("mission_term_id") String missionTermId,
                                              @Query("mission_id") long missionId,
                                              @Query("activity_sales_type") int activitySalesType);

    /**
     * mission_id is typed MissionId and converted to text by Retrofit's string conversion; offset,
     * count and mission_term_id are primitives and always sent.
     */
    @GET("/ez/studentapp/v15/myReward")
    Call<RespOfMyReward> myReward(@Query("misson_type") MissionType missionType,
                                  @Query("offset") int offset,
                                  @Query("count") int count,
                                  @Query("mission_id") MissionId missionId,
                                  @Query("mission_term_id") long missionTermId);

    /**
     * An argument-free v15 GET. updateStudyReminder posts the change back.
     */
    @GET("/ez/studentapp/v15/myStudyReminder")
    Call<RespOfMyStudyReminder> myStudyReminder();

    /**
     * The v15 add call. myWordAddAndMem uses a v16 path with its own classes.
     */
    @POST("/ez/studentapp/v15/myWordAdd")
    Call<RespOfMyWordAdd> myWordAdd(@Body ReqOfMyWordAdd body);

    /**
     * The v16 add-and-memorize variant. Its request class cannot be used with myWordAdd.
     */
    @POST("/ez/studentapp/v16/myWordAddAndMem")
    Call<RespOfMyWordAddAndMem> myWordAddAndMem(@Body ReqOfMyWordAddAndMem body);

    /**
     * A typed v15 POST in the word group.
     */
    @POST("/ez/studentapp/v15/myWordDelete")
    Call<RespOfMyWordDelete> myWordDelete(@Body ReqOfMyWordDelete body);

    /**
     * A list fetched with POST, so any paging values live in ReqOfMyWordList rather than the query
     * string.
     */
    @POST("/ez/studentapp/v15/myWordList")
    Call<RespOfMyWordList> myWordList(@Body ReqOfMyWordList body);

    /**
     * A v16 POST with typed team award classes.
     */
    @POST("/ez/studentapp/v16/newUserGetAwardByTeamAwardShare")
    Call<RespOfNewUserGetAwardByTeamAwardShare> newUserGetAwardByTeamAwardShare(@Body ReqOfNewUserGetAwardByTeamAwardShare body);

    /**
     * A v16 POST whose page data sits in ReqOfNotifyEnterPage.
     */
    @POST("/ez/studentapp/v16/notifyEnterPage")
    Call<RespOfNotifyEnterPage> notifyEnterPage(@Body ReqOfNotifyEnterPage body);

    /**
     * email is sent in the URL query string; either value left null is dropped.
     */
    @GET("/ez/studentapp/v15/obtainLecture")
    Call<RespOfObtainLecture> obtainLecture(@Query("lesson_id") String lessonId, @Query("email") String email);

    /**
     * A v15 teamLearning POST with typed classes.
     */
    @POST("/ez/studentapp/v15/operateTeamLearningGroup")
    Call<RespOfOperateTeamLearningGroup> operateTeamLearningGroup(@Body ReqOfOperateTeamLearningGroup body);

    /**
     * Pairs with oralFeedback and oralPracticeReport in the oral group.
     */
    @POST("/ez/studentapp/v15/oralCommit")
    Call<RespOfOralCommit> oralCommit(@Body ReqOfOralCommit body);

    /**
     * A typed v15 POST.
     */
    @POST("/ez/studentapp/v15/oralFeedback")
    Call<RespOfOralFeedback> oralFeedback(@Body ReqOfOralFeedback body);

    /**
     * lesson_id and user_lesson_type in the same pattern as lessonState.
     */
    @GET("/ez/studentapp/v15/oralPracticeReport")
    Call<RespOfOralPracticeReport> oralPracticeReport(@Query("lesson_id") String lessonId,
                                                      @Query("user_lesson_type") int userLessonType);

    /**
     * Under order/api/studentapp, with productListGetV2.
     */
    @POST("/ez/order/api/studentapp/orderCreate")
    Call<RespOfOrderCreate> orderCreate(@Body ReqOfOrderCreate body);

    /**
     * An argument-free order/api v1 GET. refreshPaymentRef shares the path family.
     */
    @GET("/ez/order/api/v1/pipoNonce")
    Call<RespOfPipoNonce> pipoNonce();

    /**
     * An argument-free v15 GET.
     */
    @GET("/ez/studentapp/v15/planIntro")
    Call<RespOfCommonPlanIntro> planIntro();

    /**
     * planSettingV2 and planSettingV3 return different response classes; only V3 takes a value.
     */
    @GET("/ez/studentapp/v15/planSetting")
    Call<RespOfLearnPlanSetting> planSetting();

    /**
     * The V2 plan setting, with no arguments.
     */
    @GET("/ez/studentapp/v15/planSettingV2")
    Call<RespOfLearnPlanSettingV2> planSettingV2();

    /**
     * page_from is an int and always present.
     */
    @GET("/ez/studentapp/v15/planSettingV3")
    Call<RespOfLearnPlanSettingV3> planSettingV3(@Query("page_from") int pageFrom);

    /**
     * An argument-free v15 GET.
     */
    @GET("/ez/studentapp/v15/planTestResult")
    Call<RespOfPlanTestResult> planTestResult();

    /**
     * plan_type is a String here and omitted when null.
     */
    @GET("/ez/studentapp/v15/plans")
    Call<RespOfPlans> plans(@Query("plan_type") String planType);

    /**
     * One of three play POSTs, with playAdd and playDelete, each with its own request class.
     */
    @POST("/ez/studentapp/v15/play")
    Call<RespOfPlay> play(@Body ReqOfPlay body);

    /**
     * A typed v15 POST in the play group.
     */
    @POST("/ez/studentapp/v15/playAdd")
    Call<RespOfPlayAdd> playAdd(@Body ReqOfPlayAdd body);

    /**
     * A typed v15 POST in the play group.
     */
    @POST("/ez/studentapp/v15/playDelete")
    Call<RespOfPlayDelete> playDelete(@Body ReqOfPlayDelete body);

    /**
     * Posts a click record. popupInfo reads popup data by type.
     */
    @POST("/ez/studentapp/v15/popupClick")
    Call<RespOfPopupClick> popupClick(@Body ReqOfPopupClick body);

    /**
     * popup_type is an int and always sent.
     */
    @GET("/ez/studentapp/v15/popupInfo")
    Call<RespOfPopupInfo> popupInfo(@Query("popup_type") int popupType);

    /**
     * type and pay_type are ints and apple_in_review a boolean, all always present, for example
     * type=1&pay_type=2&apple_in_review=false.
     */
    @GET("/ez/studentapp/v15/productListGet")
    Call<RespOfProductListGet> productListGet(@Query("type") int type,
                                              @Query("pay_type") int payType,
                                              @Query("apple_in_review") boolean appleInReview);

    /**
     * Under order/api/studentapp. It takes only the boolean, which is always sent.
     */
    @GET("/ez/order/api/studentapp/productListGetV2")
    Call<RespOfGetProductListV2> productListGetV2(@Query("apple_in_review") boolean appleInReview);

    /**
     * tips_type and user_career are ints and always present.
     */
    @GET("/ez/studentapp/v15/promoteTips")
    Call<RespOfPromoteTips> promoteTips(@Query("tips_type") int tipsType, @Query("user_career") int userCareer);

    /**
     * An argument-free v15 GET.
     */
    @GET("/ez/studentapp/v15/promptedWindow")
    Call<RespOfPromptedWindow> promptedWindow();

    /**
     * Posts to app v1 tab/activityTab, a path that matches neither pull nor Entrance in the method
     * name.
     */
    @POST("/ez/app/v1/tab/activityTab")
    Call<RespOfActivityTab> pullActivityEntrance(@Body ReqOfActivityTab body);

    /**
     * ban_popup is a boolean and always sent as true or false.
     */
    @GET("/ez/app/v16/course/pullCourseTab")
    Call<RespOfPullCourseTab> pullCourseTab(@Query("ban_popup") boolean banPopup);

    /**
     * in_review and the vocabulary modify time are primitives and always present, so a first load
     * sends vocabulary_book_last_modify_time=0.
     */
    @GET("/ez/app/v16/mine/pullEntrance")
    Call<RespOfPullEntrance> pullEntrance(@Query("in_review") int inReview,
                                          @Query("vocabulary_book_last_modify_time") long vocabularyBookLastModifyTime);

    /**
     * An argument-free v16 square GET.
     */
    @GET("/ez/app/v16/square/pullSquareEntrance")
    Call<RespOfPullSquareEntrance> pullSquareEntrance();

    /**
     * object_id is a String and omitted when null.
     */
    @GET("/ez/order/api/web/mall/queryActivationCodeStatus")
    Call<RespOfQueryActivationCodeStatus> queryActivationCodeStatus(@Query("object_id") String objectId);

    /**
     * vocabulary is dropped when null, while dict_type and snippet_type are always sent.
     */
    @GET("/ez/dict/snippet/v1/query")
    Call<RespOfQueryDictSnippet> queryDictSnippet(@Query("vocabulary") String vocabulary,
                                                  @Query("dict_type") int dictType,
                                                  @Query("snippet_type") int snippetType);

    /**
     * An argument-free v15 GET. questionTestSubmit posts answers back.
     */
    @GET("/ez/studentapp/v15/questionList")
    Call<RespOfQuestionList> questionList();

    /**
     * A typed v15 POST.
     */
    @POST("/ez/studentapp/v15/questionTestSubmit")
    Call<RespOfQuestionTestSubmit> questionTestSubmit(@Body ReqOfQuestionTestSubmit body);

    /**
     * The path segment is rankingLike, while the method and classes say rankLike.
     */
    @POST("/ez/studentapp/v15/rankingLike")
    Call<RespOfRankLike> rankLike(@Body ReqOfRankLike body);

    /**
     * ranking_type is always present; lesson_id is omitted when null.
     */
    @GET("/ez/studentapp/v15/rankingList")
    Call<RespOfRankingList> rankingList(@Query("ranking_type") int rankingType, @Query("lesson_id") String lessonId);

    /**
     * A typed v15 POST.
     */
    @POST("/ez/studentapp/v15/receiveTeamLearningAwards")
    Call<RespOfReceiveTeamLearningAwards> receiveTeamLearningAwards(@Body ReqOfReceiveTeamLearningAwards body);

    /**
     * A POST under web mall v1, although its name reads like a fetch.
     */
    @POST("/ez/web/mall/v1/recentOrder")
    Call<RespOfRecentOrder> recentOrder(@Body ReqOfRecentOrder body);

    /**
     * need_load_more is an int, so the caller sends 0 or 1 rather than a boolean.
     */
    @GET("/ez/studentapp/v15/recommendLesson")
    Call<RespOfRecommendLesson> recommendLesson(@Query("need_load_more") int needLoadMore);

    /**
     * An argument-free v15 GET.
     */
    @GET("/ez/studentapp/v15/redDot")
    Call<RespOfRedDot> redDot();

    /**
     * The path says PaymentRef, while the classes say PipoPayment; the classes decide the body.
     */
    @POST("/ez/order/api/v1/refreshPaymentRef")
    Call<RespOfRefreshPipoPayment> refreshPaymentRef(@Body ReqOfRefreshPipoPayment body);

    /**
     * A typed POST under user_info/studentapp, with login.
     */
    @POST("/ez/user_info/studentapp/refreshToken")
    Call<RespOfRefreshToken> refreshToken(@Body ReqOfRefreshToken body);

    /**
     * lesson_id is a String and omitted when null.
     */
    @GET("/ez/studentapp/v15/relatedLesson")
    Call<RespOfRelatedLesson> relatedLesson(@Query("lesson_id") String lessonId);

    /**
     * A typed v15 POST. remindTeammatePublishWechatId is a v16 GET with query ids.
     */
    @POST("/ez/studentapp/v15/remindTeamLearningMember")
    Call<RespOfRemindTeamLearningMember> remindTeamLearningMember(@Body ReqOfRemindTeamLearningMember body);

    /**
     * teammate_id and team_id are longs and always present.
     */
    @GET("/ez/studentapp/v16/teamLearning/remindTeammatePublishWechatId")
    Call<RespOfRemindTeammatePublishWechatId> remindTeammatePublishWechatId(@Query("teammate_id") long teammateId,
                                                                            @Query("team_id") long teamId);

    /**
     * The studentapp v15 duration reporter. It differs in class and path from
     * ReportEoLessonStudyDuration and masterClassReportLessonStudyDuration.
     */
    @POST("/ez/studentapp/v15/reportLessonStudyDuration")
    Call<RespOfReportLessonStudyDuration> reportLessonStudyDuration(@Body ReqOfReportLessonStudyDuration body);

    /**
     * A typed v15 share report.
     */
    @POST("/ez/studentapp/v15/reportShareCardSpread")
    Call<RespOfReportShareCardSpread> reportShareCardSpread(@Body ReqOfReportShareCardSpread body);

    /**
     * A typed v15 share report with its own classes.
     */
    @POST("/ez/studentapp/v15/reportShareImgMsg")
    Call<RespOfReportShareImgMsg> reportShareImgMsg(@Body ReqOfReportShareImgMsg body);

    /**
     * Under v16, while the other two share reports use v15.
     */
    @POST("/ez/studentapp/v16/reportShareResult")
    Call<RespOfReportShareResult> reportShareResult(@Body ReqOfReportShareResult body);

    /**
     * A v16 square POST with typed classes.
     */
    @POST("/ez/app/v16/square/reportSquareCardClickEvent")
    Call<RespOfReportSquareCardClickEvent> reportSquareCardClickEvent(@Body ReqOfReportSquareCardClickEvent body);

    /**
     * A v15 POST separate from the lesson-specific duration reports.
     */
    @POST("/ez/studentapp/v15/reportStudyDuration")
    Call<RespOfReportStudyDuration> reportStudyDuration(@Body ReqOfReportStudyDuration body);

    /**
     * Posts to the v16 camp path. promoteTips takes a user_career int as a query value.
     */
    @POST("/ez/app/v16/camp/reportUserCareer")
    Call<RespOfReportUserCareer> reportUserCareer(@Body ReqOfReportUserCareer body);

    /**
     * Posts to the v16 landing path, separate from reportUserTopicProfile's v1 body.
     */
    @POST("/ez/app/v16/landing/reportUserProfile")
    Call<RespOfReportUserProfile> reportUserProfile(@Body ReqOfReportUserProfile body);

    /**
     * Lower-case like getVideoStudyProgress, yet it posts a feed.proto body and returns Object.
     */
    @POST("/ez/app/v1/reportUserTopicProfile")
    Call<Object> reportUserTopicProfile(@Body ReportUserTopicProfileBody body);

    /**
     * A v16 landing POST, with videoLandingConfig on the same family.
     */
    @POST("/ez/app/v16/landing/reportVideoLandingEvent")
    Call<RespOfReportVideoLandingEvent> reportVideoLandingEvent(@Body ReqOfReportVideoLandingEvent body);

    /**
     * Posts to the v16 message path; GetWsMsg reads messages from studentapp v15.
     */
    @POST("/ez/app/v16/message/reportWSMessageShowed")
    Call<RespOfReportWSMessageShowed> reportWSMessageShowed(@Body ReqOfReportWSMessageShowed body);

    /**
     * A v16 wemeet POST; reportWeMeetStayTime uses the same family.
     */
    @POST("/ez/studentapp/v16/wemeet/reportRoomAction")
    Call<RespOfReportWeMeetRoomAction> reportWeMeetRoomAction(@Body ReqOfReportWeMeetRoomAction body);

    /**
     * A typed v16 wemeet POST.
     */
    @POST("/ez/studentapp/v16/wemeet/reportStayTime")
    Call<RespOfReportWeMeetStayTime> reportWeMeetStayTime(@Body ReqOfReportWeMeetStayTime body);

    /**
     * A POST under user_info/studentapp; getVerifyCode shares the path family.
     */
    @POST("/ez/user_info/studentapp/resetPasswd")
    Call<RespOfResetPasswd> resetPasswd(@Body ReqOfResetPasswd body);

    /**
     * offset and count are ints and always present; query is omitted when null.
     */
    @GET("/ez/studentapp/v15/search")
    Call<RespOfSearch> search(@Query("query") String query, @Query("offset") int offset, @Query("count") int count);

    /**
     * An argument-free v15 GET.
     */
    @GET("/ez/studentapp/v15/searchTip")
    Call<RespOfSearchTip> searchTip();

    /**
     * Under studentapp v2. It adds an int query_type, which is always sent.
     */
    @GET("/ez/studentapp/v2/search")
    Call<RespOfSearchV2> searchV2(@Query("query") String query,
                                  @Query("query_type") int queryType,
                                  @Query("offset") int offset,
                                  @Query("count") int count);

    /**
     * An argument-free GET under web v16.
     */
    @GET("/ez/web/v16/sendAliPayGiftBagLetter")
    Call<RespOfSendAliPayGiftBagLetter> sendAliPayGiftBagLetter();

    /**
     * A POST under user_info web h5.
     */
    @POST("/ez/user_info/web/h5/sendUserAccountEvent")
    Call<RespOfSendUserAccountEvent> sendUserAccountEvent(@Body ReqOfSendUserAccountEvent body);

    /**
     * A typed v16 POST.
     */
    @POST("/ez/studentapp/v16/shareTeamAwardToMoments")
    Call<RespOfShareTeamAwardToMoments> shareTeamAwardToMoments(@Body ReqOfShareTeamAwardToMoments body);

    /**
     * Returns RespOfLessonDetail, the same class as lessonDetail, so both replies can be read by
     * the same code.
     */
    @GET("/ez/web/miniApps/v1/shortLessonDetail")
    Call<RespOfLessonDetail> shortLessonDetail(@Query("lesson_id") String lessonId);

    /**
     * Parameters run count before offset, so count 10 and offset 0 send count=10&offset=0.
     * Swapping the arguments swaps the values without any error.
     */
    @GET("/ez/web/miniApps/v1/shortLessonList")
    Call<RespOfShortLessonList> shortLessonList(@Query("course_id") String courseId,
                                                @Query("count") int count,
                                                @Query("offset") int offset);

    /**
     * An argument-free v15 GET, separate from getSplash and its sequence number.
     */
    @GET("/ez/studentapp/v15/splash")
    Call<RespOfSplash> splash();

    /**
     * A typed v15 POST.
     */
    @POST("/ez/studentapp/v15/studySuggestCommit")
    Call<RespOfStudySuggestCommit> studySuggestCommit(@Body ReqOfStudySuggestCommit body);

    /**
     * Under dict v1; count is an int and always sent.
     */
    @GET("/ez/dict/v1/suggest")
    Call<RespOfSuggestVocabulary> suggestVocabulary(@Query("query") String query, @Query("count") int count);

    /**
     * An argument-free GET under user_info/studentapp.
     */
    @GET("/ez/user_info/studentapp/switchTicket")
    Call<RespOfSwitchTicket> switchTicket();

    /**
     * A typed v15 POST.
     */
    @POST("/ez/studentapp/v15/syncOfflineLesson")
    Call<RespOfSyncOfflineLesson> syncOfflineLesson(@Body ReqOfSyncOfflineLesson body);

    /**
     * The time jigsaw finish call, with its request data in a typed body.
     */
    @POST("/ez/studentapp/v15/timeJigsawFinishJigsaw")
    Call<RespOfTimeJigsawFinishJigsaw> timeJigsawFinishJigsaw(@Body ReqOfTimeJigsawFinishJigsaw body);

    // 生成分享图
    @GET("/ez/studentapp/v15/timeJigsawGenerateSharePic")
    Call<RespOfTimeJigsawGenerateSharePic> timeJigsawGenerateSharePic();

    // 碎片列表
    @GET("/ez/studentapp/v15/timeJigsawGetFragments")
    Call<RespOfTimeJigsawGetFragments> timeJigsawGetFragments();

    // 获取分享页信息
    @GET("/ez/studentapp/v15/timeJigsawGetSharePage")
    Call<RespOfTimeJigsawGetSharePage> timeJigsawGetSharePage(@Query("share_token") String shareToken);

    // 设置临时昵称
    @POST("/ez/studentapp/v15/timeJigsawModifyTempNickname")
    Call<RespOfTimeJigsawModifyTempNickname> timeJigsawModifyTempNickname(@Body ReqOfTimeJigsawModifyTempNickname body);

    /**
     * A typed v15 POST.
     */
    @POST("/ez/studentapp/v15/unlockNextPlan")
    Call<RespOfUnlockNextPlan> unlockNextPlan(@Body ReqOfUnlockNextPlan body);

    /**
     * The v16 update counterpart to commonSwitchCtrlV2, with separate request and response
     * classes.
     */
    @POST("/ez/studentapp/v16/updateCommonSwitchCtrl")
    Call<RespOfUpdateCommonSwitchCtrl> updateCommonSwitchCtrl(@Body ReqOfUpdateCommonSwitchCtrl body);

    /**
     * The POST side of myStudyReminder.
     */
    @POST("/ez/studentapp/v15/updateStudyReminder")
    Call<RespOfUpdateStudyReminder> updateStudyReminder(@Body ReqOfUpdateStudyReminder body);

    /**
     * A typed v15 POST.
     */
    @POST("/ez/studentapp/v15/updateUser")
    Call<RespOfUpdateUser> updateUser(@Body ReqOfUpdateUser body);

    /**
     * A typed v16 POST.
     */
    @POST("/ez/studentapp/v16/updateWeChatReminderInTeamLearning")
    Call<RespOfUpdateWeChatReminderInTeamLearning> updateWeChatReminderInTeamLearning(@Body ReqOfUpdateWeChatReminderInTeamLearning body);

    /**
     * A typed v15 upload. EoUploadImage posts a feed.proto body to a v1 path and returns Object.
     */
    @POST("/ez/studentapp/v15/uploadImage")
    Call<RespOfUploadImage> uploadImage(@Body ReqOfUploadImage body);

    /**
     * A typed v15 POST.
     */
    @POST("/ez/studentapp/v15/uploadSyncAction")
    Call<RespOfUploadSyncAction> uploadSyncAction(@Body ReqOfUploadSyncAction body);

    /**
     * A typed v15 POST.
     */
    @POST("/ez/studentapp/v15/userChangeMode")
    Call<RespOfUserChangeMode> userChangeMode(@Body ReqOfUserChangeMode body);

    /**
     * All three are Strings and each is dropped when null.
     */
    @GET("/ez/studentapp/v15/userConflictInfo")
    Call<RespOfUserConflictInfo> userConflictInfo(@Query("conflict_user_id") String conflictUserId,
                                                  @Query("full_mobile") String fullMobile,
                                                  @Query("uc_user_worth_resp") String ucUserWorthResp);

    /**
     * An argument-free v16 GET, distinct from getUserDetail, which sends a login_type.
     */
    @GET("/ez/studentapp/v16/userDetail")
    Call<RespOfUserDetailV16> userDetailV16();

    /**
     * A POST under user_info web mall.
     */
    @POST("/ez/user_info/web/mall/user_in_group")
    Call<RespOfUserInGroup> userInGroup(@Body ReqOfUserInGroup body);

    /**
     * The path is rankingConfig, while the method name adds userLesson.
     */
    @POST("/ez/studentapp/v15/rankingConfig")
    Call<RespOfRankingConfig> userLessonRankingConfig(@Body ReqOfRankingConfig body);

    /**
     * A POST under user_info/studentapp.
     */
    @POST("/ez/user_info/studentapp/userMerge")
    Call<RespOfUserMerge> userMerge(@Body ReqOfUserMerge body);

    /**
     * An argument-free v15 GET.
     */
    @GET("/ez/studentapp/v15/userMeta")
    Call<RespOfUserMeta> userMeta();

    /**
     * vid is a String and omitted when null.
     */
    @GET("/ez/studentapp/v15/vidPlay")
    Call<RespOfVidPlay> vidPlay(@Query("vid") String vid);

    /**
     * An argument-free v16 landing GET.
     */
    @GET("/ez/app/v16/landing/videoLandingConfig")
    Call<RespOfVideoLandingConfig> videoLandingConfig();

    /**
     * A typed v16 POST.
     */
    @POST("/ez/app/v16/videoUpload")
    Call<RespOfVideoUpload> videoUpload(@Body ReqOfVideoUpload body);

    /**
     * type and count are ints and offset is a long, all always present.
     */
    @GET("/ez/studentapp/v15/vipExclusiveLesson")
    Call<RespOfVipExclusiveLesson> vipExclusiveLesson(@Query("type") int type,
                                                      @Query("offset") long offset,
                                                      @Query("count") int count);

    /**
     * text is a String and omitted when null.
     */
    @GET("/ez/studentapp/v15/vocabulary")
    Call<RespOfVocabulary> vocabulary(@Query("text") String text);

    /**
     * A typed v15 POST.
     */
    @POST("/ez/studentapp/v15/vocabularyCorrection")
    Call<RespOfVocabularyCorrection> vocabularyCorrection(@Body ReqOfVocabularyCorrection body);

    /**
     * vocabulary is omitted when null. vocabularySimpleMulti posts several words in one body.
     */
    @GET("/ez/dict/v1/vocabularySimple")
    Call<RespOfVocabularySimple> vocabularySimple(@Query("vocabulary") String vocabulary);

    /**
     * The batch form of vocabularySimple, with the words in ReqOfVocabularySimpleMulti.
     */
    @POST("/ez/dict/v1/vocabularySimpleMulti")
    Call<RespOfVocabularySimpleMulti> vocabularySimpleMulti(@Body ReqOfVocabularySimpleMulti body);

    /**
     * A typed v15 POST.
     */
    @POST("/ez/studentapp/v15/voucherRedeem")
    Call<RespOfVoucherRedeem> voucherRedeem(@Body ReqOfVoucherRedeem body);

    /**
     * Posts to the wemeet digg path, separate from diggComment.
     */
    @POST("/ez/studentapp/v16/wemeet/digg")
    Call<RespOfWeMeetDigg> weMeetDigg(@Body ReqOfWeMeetDigg body);

    /**
     * Posts V2-named classes to a v16 path ending in V3, so the class version and the path version
     * differ.
     */
    @POST("/ez/app/v16/test/answerLevelTestingQuestionV3")
    Call<RespOfAnswerLevelTestingQuestionV2> webAnswerLevelTestingQuestionV3(@Body ReqOfAnswerLevelTestingQuestionV2 body);

    /**
     * Under app v15, while the other web-prefixed test calls use app v16.
     */
    @POST("/ez/app/v15/commitTestingFeedback")
    Call<RespOfCommitTestingFeedback> webCommitTestingFeedback(@Body ReqOfCommitTestingFeedback body);

    /**
     * Posts ReqOfConfirmTestingResultV2 to a path ending in V3.
     */
    @POST("/ez/app/v16/test/confirmTestingResultV3")
    Call<RespOfConfirmTestingResultV2> webConfirmTestingResultV3(@Body ReqOfConfirmTestingResultV2 body);

    /**
     * A typed POST on the v16 test path.
     */
    @POST("/ez/app/v16/test/exitLevelTestingEarly")
    Call<RespOfExitLevelTestingEarly> webExitLevelTestingEarly(@Body ReqOfExitLevelTestingEarly body);

    /**
     * discount_code and product_id are Strings; either one left null is dropped.
     */
    @GET("/ez/web/mall/v1/discountDetail")
    Call<RespOfGetDiscountDetail> webGetDiscountDetail(@Query("discount_code") String discountCode,
                                                       @Query("product_id") String productId);

    /**
     * order_id is a String; getExternalOrderStatus sends the same key to a different path.
     */
    @GET("/ez/order/api/web/mall/orderStatus")
    Call<RespOfGetOrderStatus> webGetOrderStatus(@Query("order_id") String orderId);

    /**
     * product_id is a String here, while getPayChannel and getLowPriceProductDetail send a long.
     */
    @GET("/ez/web/mall/v1/productDetail")
    Call<RespOfGetProductDetail> webGetProductDetail(@Query("product_id") String productId);

    /**
     * Same request and response classes as joinWeMeetActivity, sent to a web v16 path.
     */
    @POST("/ez/web/v16/wemeet/joinActivity")
    Call<RespOfJoinWeMeetActivity> webJoinWeMeetActivity(@Body ReqOfJoinWeMeetActivity body);

    /**
     * A typed v15 POST.
     */
    @POST("/ez/studentapp/v15/wechatMiniprogramAuthCommit")
    Call<RespOfMiniprogramAuthCommit> wechatMiniprogramAuthCommit(@Body ReqOfMiniprogramAuthCommit body);

    /**
     * An argument-free GET under v16 statistic.
     */
    @GET("/ez/app/v16/statistic/weekStudyResult")
    Call<RespOfWeekStudyResult> weekStudyResult();

    /**
     * mission_term_id is a String and omitted when null, as in myPromotePrize.
     */
    @GET("/ez/studentapp/v15/willpowerSuccessInfo")
    Call<RespOfWillpowerSuccessInfo> willpowerSuccessInfo(@Query("mission_term_id") String missionTermId);
}
