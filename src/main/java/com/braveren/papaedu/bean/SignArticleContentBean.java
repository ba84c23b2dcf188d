/*
 * Holds one daily article (its text, original text, audio, vocabulary and sentences) and lets it
 * travel between Android components as a Parcelable. The outer writeToParcel writes its strings,
 * then source and author as nested Parcelables, then two URL and duration pairs, then four typed
 * lists. The protected Parcel constructor, called from CREATOR, reads them back in that exact
 * order. Each nested bean follows the same pattern with its own write order, Parcel constructor
 * and CREATOR, which the outer constructor uses to rebuild its nested objects and lists. The
 * public no-argument constructors serve creation outside a Parcel.
 */
package com.braveren.papaedu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** 日签文章数据返回类 */

public class SignArticleContentBean implements Parcelable {


    /**
     * article_date : 2020-04-02
     * audio_url : string
     * author : {"description":""}
     * content : [{"content":"string"}]
     * extend_content : null
     * extend_image_url : null
     * extend_title : null
     * extend_video_url : null
     * id : string
     * question : null
     * source : {"name":"string"}
     * tab : string
     * title : string
     * tutor_reading : null
     * vocabularies : [{"content":"string","word":"string","paraphrase":"string","type":0,"part_of_speech":"string","phonetic_symbol":"string"}]
     */

    private String article_date;
    private String audio_url;
    /**
     * Written with writeParcelable, so the author's class name goes into the Parcel ahead of its
     * fields, and a null author comes back as null after reading.
     */
    private CloudReaderAuthorBean author;
    private String extend_content;
    private String extend_image_url;
    private String extend_title;
    private String extend_video_url;
    /**
     * Written with writeInt right after audio_url, just as original_audio_duration follows
     * original_audio_url, so each URL stays paired with its own duration in the Parcel.
     */
    private int audio_duration;
    private String original_title;
    private String banner_image_url;
    private String original_audio_url;
    private int original_audio_duration;
    private String id;
    private String question;
    private CloudReaderSourceBean source;
    private String tab;
    private String title;
    private String tutor_reading;
    /**
     * The four lists hold paragraphs, original paragraphs, vocabulary and sentences; their getters
     * return the stored list itself without copying.
     */
    private List<ContentBean> content;
    private List<OriginalContentBean> original_content;
    private List<CloudReaderVocabularyBean> vocabularies;
    private List<SentencesBean> sentences;

    public String getArticle_date() {
        return article_date;
    }

    public int getAudio_duration() {
        return audio_duration;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public CloudReaderAuthorBean getAuthor() {
        return author;
    }

    public String getBanner_image_url() {
        return banner_image_url;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public String getExtend_content() {
        return extend_content;
    }

    public String getExtend_image_url() {
        return extend_image_url;
    }

    public String getExtend_title() {
        return extend_title;
    }

    public String getExtend_video_url() {
        return extend_video_url;
    }

    public String getId() {
        return id;
    }

    public int getOriginal_audio_duration() {
        return original_audio_duration;
    }

    public String getOriginal_audio_url() {
        return original_audio_url;
    }

    public List<OriginalContentBean> getOriginal_content() {
        return original_content;
    }

    public String getOriginal_title() {
        return original_title;
    }

    public String getQuestion() {
        return question;
    }

    public List<SentencesBean> getSentences() {
        return sentences;
    }

    public CloudReaderSourceBean getSource() {
        return source;
    }

    public String getTab() {
        return tab;
    }

    public String getTitle() {
        return title;
    }

    public String getTutor_reading() {
        return tutor_reading;
    }

    public List<CloudReaderVocabularyBean> getVocabularies() {
        return vocabularies;
    }

    public void setArticle_date(String article_date) {
        this.article_date = article_date;
    }

    public void setAudio_duration(int audio_duration) {
        this.audio_duration = audio_duration;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setAuthor(CloudReaderAuthorBean author) {
        this.author = author;
    }

    public void setBanner_image_url(String banner_image_url) {
        this.banner_image_url = banner_image_url;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setExtend_content(String extend_content) {
        this.extend_content = extend_content;
    }

    public void setExtend_image_url(String extend_image_url) {
        this.extend_image_url = extend_image_url;
    }

    public void setExtend_title(String extend_title) {
        this.extend_title = extend_title;
    }

    public void setExtend_video_url(String extend_video_url) {
        this.extend_video_url = extend_video_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginal_audio_duration(int original_audio_duration) {
        this.original_audio_duration = original_audio_duration;
    }

    public void setOriginal_audio_url(String original_audio_url) {
        this.original_audio_url = original_audio_url;
    }

    public void setOriginal_content(List<OriginalContentBean> original_content) {
        this.original_content = original_content;
    }

    public void setOriginal_title(String original_title) {
        this.original_title = original_title;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSentences(List<SentencesBean> sentences) {
        this.sentences = sentences;
    }

    public void setSource(CloudReaderSourceBean source) {
        this.source = source;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTutor_reading(String tutor_reading) {
        this.tutor_reading = tutor_reading;
    }

    public void setVocabularies(List<CloudReaderVocabularyBean> vocabularies) {
        this.vocabularies = vocabularies;
    }

    public static class CloudReaderAuthorBean implements Parcelable {
        /**
         * Android looks up this static field by the name CREATOR when readParcelable rebuilds an
         * author, so it must stay public, static, final and named CREATOR. newArray only allocates
         * an array of the given size with null slots.
         */
        public static final Creator<CloudReaderAuthorBean> CREATOR = new Creator<CloudReaderAuthorBean>() {
            @Override
            public CloudReaderAuthorBean createFromParcel(Parcel in) {
                return new CloudReaderAuthorBean(in);
            }

            @Override
            public CloudReaderAuthorBean[] newArray(int size) {
                return new CloudReaderAuthorBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String name;
        private String description;
        private String avatar;

        public CloudReaderAuthorBean() {
        }

        /**
         * Reads name, description and avatar in the order writeToParcel writes them. Inserting a
         * field into one method but not the other would shift every later string into the wrong
         * field.
         */
        protected CloudReaderAuthorBean(Parcel in) {
            name = in.readString();
            description = in.readString();
            avatar = in.readString();
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDescription() {
            return description;
        }


        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Returns 0 because the bean holds only strings and no file descriptors; the other beans
         * here return 0 for the same reason.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(description);
            dest.writeString(avatar);
        }
    }

    /**
     * One paragraph of article text with its section_duration, which is kept as a String. Both are
     * written and read in the order content, then section_duration.
     */
    public static class ContentBean implements Parcelable {

        /**
         * content : string
         */

        private String content;
        private String section_duration;

        public ContentBean() {
        }

        /**
         * Mirrors writeToParcel below: two readString calls in the same order as the two
         * writeString calls.
         */
        protected ContentBean(Parcel in) {
            content = in.readString();
            section_duration = in.readString();
        }

        public String getContent() {
            return content;
        }

        public String getSection_duration() {
            return section_duration;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSection_duration(String section_duration) {
            this.section_duration = section_duration;
        }

        /**
         * The outer constructor passes this to createTypedArrayList to rebuild each paragraph of
         * content; newArray returns an array of nulls of the requested size.
         */
        public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel in) {
                return new ContentBean(in);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(section_duration);
        }
    }

    /**
     * Has the same two fields and the same Parcel layout as ContentBean but is a separate type. It
     * is read through its own CREATOR at the original_content step of the outer constructor.
     */
    public static class OriginalContentBean implements Parcelable {

        /**
         * content : string
         */

        private String content;
        private String section_duration;

        public OriginalContentBean() {
        }

        protected OriginalContentBean(Parcel in) {
            content = in.readString();
            section_duration = in.readString();
        }

        public String getContent() {
            return content;
        }

        public String getSection_duration() {
            return section_duration;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSection_duration(String section_duration) {
            this.section_duration = section_duration;
        }

        public static final Creator<OriginalContentBean> CREATOR = new Creator<OriginalContentBean>() {
            @Override
            public OriginalContentBean createFromParcel(Parcel in) {
                return new OriginalContentBean(in);
            }

            @Override
            public OriginalContentBean[] newArray(int size) {
                return new OriginalContentBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(section_duration);
        }
    }

    /**
     * Writes name then logo, matching the constructor below. The write method sitting above the
     * fields does not matter in Java; only the order of calls inside the two methods does.
     */
    public static class CloudReaderSourceBean implements Parcelable {
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(logo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CloudReaderSourceBean> CREATOR = new Creator<CloudReaderSourceBean>() {
            @Override
            public CloudReaderSourceBean createFromParcel(Parcel in) {
                return new CloudReaderSourceBean(in);
            }

            @Override
            public CloudReaderSourceBean[] newArray(int size) {
                return new CloudReaderSourceBean[size];
            }
        };

        /**
         * name : string
         */

        private String name;
        private String logo;

        public CloudReaderSourceBean() {
        }

        /**
         * Reads name then logo, the same two steps writeToParcel takes, so a round trip restores
         * both strings or nulls.
         */
        protected CloudReaderSourceBean(Parcel in) {
            name = in.readString();
            logo = in.readString();
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One vocabulary entry. Its Parcel layout starts with the int type and then writes six strings
     * in an order that differs from the field declarations; only the writer and the Parcel
     * constructor have to agree.
     */
    public static class CloudReaderVocabularyBean implements Parcelable {

        /**
         * content : string
         * word : string
         * paraphrase : string
         * type : 0
         * part_of_speech : string
         * phonetic_symbol : string
         */

        private String content;
        private String word;
        private String paraphrase;
        /**
         * Not in the class comment's sample, yet it is written last and read last, so it survives
         * a Parcel round trip like the other fields.
         */
        private String paraphrase_en;
        private int type;
        private String part_of_speech;
        private String phonetic_symbol;

        public CloudReaderVocabularyBean() {
        }

        public String getContent() {
            return content;
        }

        public String getParaphrase() {
            return paraphrase;
        }

        public String getParaphrase_en() {
            return paraphrase_en;
        }

        public String getPart_of_speech() {
            return part_of_speech;
        }

        public String getPhonetic_symbol() {
            return phonetic_symbol;
        }

        public int getType() {
            return type;
        }

        public String getWord() {
            return word;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setParaphrase(String paraphrase) {
            this.paraphrase = paraphrase;
        }

        public void setParaphrase_en(String paraphrase_en) {
            this.paraphrase_en = paraphrase_en;
        }

        public void setPart_of_speech(String part_of_speech) {
            this.part_of_speech = part_of_speech;
        }

        public void setPhonetic_symbol(String phonetic_symbol) {
            this.phonetic_symbol = phonetic_symbol;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWord(String word) {
            this.word = word;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(word);
            dest.writeString(part_of_speech);
            dest.writeString(phonetic_symbol);
            dest.writeString(content);
            dest.writeString(paraphrase);
            dest.writeString(paraphrase_en);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors writeToParcel call for call: one readInt, then six readString calls. Reading a
         * string where the int was written would misplace every value after it.
         */
        protected CloudReaderVocabularyBean(Parcel in) {
            type = in.readInt();
            word = in.readString();
            part_of_speech = in.readString();
            phonetic_symbol = in.readString();
            content = in.readString();
            paraphrase = in.readString();
            paraphrase_en = in.readString();
        }

        /**
         * The outer constructor uses this to rebuild the vocabularies list; each element is built
         * through the protected Parcel constructor above.
         */
        public static final Creator<CloudReaderVocabularyBean> CREATOR = new Creator<CloudReaderVocabularyBean>() {
            @Override
            public CloudReaderVocabularyBean createFromParcel(Parcel in) {
                return new CloudReaderVocabularyBean(in);
            }

            @Override
            public CloudReaderVocabularyBean[] newArray(int size) {
                return new CloudReaderVocabularyBean[size];
            }
        };
    }

    /**
     * Four string fields, written and read as sentence, paraphrase, description, content. There is
     * no int or nested object, so every step on both sides is a plain string call.
     */
    public static class SentencesBean implements Parcelable {

        /**
         * sentence : string
         * paraphrase : string
         * description : string
         * content : string
         */

        private String sentence;
        private String paraphrase;
        private String description;
        private String content;

        public SentencesBean() {
        }

        /**
         * Reads the four strings in the same order as writeToParcel below; swapping two lines on
         * one side would exchange those fields' values.
         */
        protected SentencesBean(Parcel in) {
            sentence = in.readString();
            paraphrase = in.readString();
            description = in.readString();
            content = in.readString();
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getParaphrase() {
            return paraphrase;
        }

        public String getSentence() {
            return sentence;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setParaphrase(String paraphrase) {
            this.paraphrase = paraphrase;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }

        public static final Creator<SentencesBean> CREATOR = new Creator<SentencesBean>() {
            @Override
            public SentencesBean createFromParcel(Parcel in) {
                return new SentencesBean(in);
            }

            @Override
            public SentencesBean[] newArray(int size) {
                return new SentencesBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sentence);
            dest.writeString(paraphrase);
            dest.writeString(description);
            dest.writeString(content);
        }
    }

    /**
     * Builds an empty article directly; every reference field stays null and both durations stay 0
     * until set.
     */
    public SignArticleContentBean() {
    }

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve strings first, from id through question. Then come source and author as nested
     * Parcelables using the same flags, then audio_url with its int duration and
     * original_audio_url with its int duration, and last the four lists. For example, adding a
     * String write after question without a matching read would make readParcelable take that
     * string as the source's class name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(article_date);
        dest.writeString(tab);
        dest.writeString(title);
        dest.writeString(original_title);
        dest.writeString(banner_image_url);
        dest.writeString(tutor_reading);
        dest.writeString(extend_title);
        dest.writeString(extend_content);
        dest.writeString(extend_image_url);
        dest.writeString(extend_video_url);
        dest.writeString(question);
        // writeParcelable writes the class name before the fields, or a null marker, so source and
        // author may be null here without extra checks.
        dest.writeParcelable(source, flags);
        dest.writeParcelable(author, flags);
        dest.writeString(audio_url);
        dest.writeInt(audio_duration);
        dest.writeString(original_audio_url);
        dest.writeInt(original_audio_duration);
        // writeTypedList accepts a null list and writes a count of -1, which createTypedArrayList
        // turns back into null rather than an empty list.
        dest.writeTypedList(content);
        dest.writeTypedList(original_content);
        dest.writeTypedList(vocabularies);
        dest.writeTypedList(sentences);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nested read names a class
     * loader so that the class written by writeParcelable can be resolved.
     */
    protected SignArticleContentBean(Parcel in) {
        id = in.readString();
        article_date = in.readString();
        tab = in.readString();
        title = in.readString();
        original_title = in.readString();
        banner_image_url = in.readString();
        tutor_reading = in.readString();
        extend_title = in.readString();
        extend_content = in.readString();
        extend_image_url = in.readString();
        extend_video_url = in.readString();
        question = in.readString();
        // Passes the nested class's own loader, so the app class named in the Parcel can be found
        // even when the default framework loader cannot see app classes.
        source = in.readParcelable(CloudReaderSourceBean.class.getClassLoader());
        author = in.readParcelable(CloudReaderAuthorBean.class.getClassLoader());
        audio_url = in.readString();
        audio_duration = in.readInt();
        original_audio_url = in.readString();
        original_audio_duration = in.readInt();
        // createTypedArrayList reads the count and calls ContentBean.CREATOR once per element. For
        // example, a count of 3 yields a three-item ArrayList, while -1 yields null.
        content = in.createTypedArrayList(ContentBean.CREATOR);
        original_content = in.createTypedArrayList(OriginalContentBean.CREATOR);
        vocabularies = in.createTypedArrayList(CloudReaderVocabularyBean.CREATOR);
        sentences = in.createTypedArrayList(SentencesBean.CREATOR);
    }

    /**
     * Entry point Android uses to rebuild the article from a Parcel, for instance out of a Bundle.
     * It is looked up by this exact name, so renaming it breaks reading.
     */
    public static final Creator<SignArticleContentBean> CREATOR = new Creator<SignArticleContentBean>() {
        @Override
        public SignArticleContentBean createFromParcel(Parcel in) {
            return new SignArticleContentBean(in);
        }

        @Override
        public SignArticleContentBean[] newArray(int size) {
            return new SignArticleContentBean[size];
        }
    };
}
