/*
 * Collects a baby's name, expected date, birth date and gender, and saves them on the device and
 * through BabyViewModel. Intent flags choose a mode in onCreate: edit (with delete when two or
 * more babies exist), new baby, or adding a baby with an optional second form, and intent extras
 * can prefill the first form. The save button runs validateAndSave, which either shows one field
 * error or builds BabyProfile objects for the view model while a progress bar replaces the
 * buttons. LiveData observers set up in onCreate hide that progress and leave through handleBack,
 * or run the deferred pendingAction. The companion object exposes the screen's steps as static
 * calls.
 */
package com.zaldetec.babyapp.ui.activites.profile

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.baby.BabyProfile
import app.baby.BabySex
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.RestApi.weChatAuthService.EmailFieldUtils.getEditText
import com.zaldetec.babyapp.RestApi.weChatAuthService.EmailFieldUtils.isNotEmpty
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.reminders.BootCompleteReceiver
import com.zaldetec.babyapp.ui.custom.SingleChoiceDialog
import com.zaldetec.babyapp.ui.dashboard.DatePickerFragment
import com.zaldetec.babyapp.util.AppConstant
import com.zaldetec.babyapp.util.BabyPreferences
import com.zaldetec.babyapp.util.ReminderPreferences
import com.zaldetec.babyapp.util.getTotalBabyCount
import com.zaldetec.babyapp.util.getTrimmedText
import com.zaldetec.babyapp.util.logInfoActivity
import com.zaldetec.babyapp.util.setGone
import com.zaldetec.babyapp.util.setInvisible
import com.zaldetec.babyapp.util.setVisible
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.DeleteBabyViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

class BabyProfileActivity : BaseActivity() {

  /**
   * Gates onBackPressed. handleBack also goes through onBackPressed in edit and new-baby modes, so
   * it does nothing there while this is false. The getBabyList observer sets it back to true.
   */
  private var backEnabled = true

  override fun onBackPressed() {
    if (backEnabled) {
      super.onBackPressed()
    }
  }

  /**
   * One Calendar is shared by every date picker. Each pick overwrites only its year, month and
   * day, and the text view keeps the formatted result, so reusing the calendar across fields is
   * harmless.
   */
  private val calendar by lazy { Calendar.getInstance() }

  /**
   * These four flags are read once from the intent and default to false. In onCreate only the
   * first true one of edit, new and adding picks the mode, in that order.
   */
  private val isEditMode: Boolean by lazy { intent.getBooleanExtra(AppConstant.Baby.IS_EDIT_BABY_PROFILE, false) }
  private val isAddingBaby: Boolean by lazy { intent.getBooleanExtra(AppConstant.Baby.SHOW_ADD_BABY, false) }
  private val isNewBaby: Boolean by lazy { intent.getBooleanExtra(AppConstant.Baby.IS_NEW_BABY_PROFILE, false) }
  private val isGrowthInfo: Boolean by lazy { intent.getBooleanExtra(AppConstant.Baby.IS_GROWTH_INFO, false) }

  /**
   * Index 0 is the entry that parseGender maps to MALE and that the "boy" extra shows. Index 1 is
   * shown for every other non-"na" gender.
   */
  private val genderChoices by lazy {
    resources.getStringArray(R.array.gender_array)
  }

  private lateinit var mNetworkViewModel: BabyViewModel

  private lateinit var mDeleteBabyViewModel: DeleteBabyViewModel

  /**
   * Set to a fresh UUID for new and added babies, or taken from the "baby_id" extra. If it stays
   * empty, saveBaby shows the id-not-found alert instead of sending anything.
   */
  internal var babyId: String? = ""
  private var babyName: String? = ""
  private var expectedDate: String? = ""
  private var actualDate: String? = ""
  /**
   * Name of another baby, from the "first_baby_name" extra. validateAndSave refuses to save the
   * first form under this same name.
   */
  private var babyFirstName: String = ""

  /**
   * Deferred step that the getBabyProfileResult observer runs once and then resets to a no-op.
   * Edit mode uses it to save only after the profile result arrives.
   */
  internal var pendingAction: () -> Unit = {}

  /**
   * One watcher serves both name fields. It finds the edited field by comparing the changed text's
   * hash with each field's text hash and clears that field's error. Because the first name field
   * is checked first, it wins when both hashes are equal.
   */
  private val nameTextWatcher = object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
      when {
        s?.hashCode() == findViewById<TextInputEditText>(R.id.etBabyName).text?.hashCode() -> {
          if (findViewById<TextInputLayout>(R.id.tilName).isErrorEnabled) {
            findViewById<TextInputLayout>(R.id.tilName).isErrorEnabled = false
          }
        }

        s?.hashCode() == findViewById<TextInputEditText>(R.id.etBabyName2).text?.hashCode() -> {
          if (findViewById<TextInputLayout>(R.id.tilName2).isErrorEnabled) {
            findViewById<TextInputLayout>(R.id.tilName2).isErrorEnabled = false
          }
        }
      }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_baby_profile)

    // Both view models are scoped to this activity, so the same instances survive configuration
    // changes and keep delivering their results to the observers below.
    mNetworkViewModel = ViewModelProviders.of(this)[BabyViewModel::class.java]
    mDeleteBabyViewModel = ViewModelProviders.of(this)[DeleteBabyViewModel::class.java]

    when {
      isEditMode -> {
        findViewById<View>(R.id.tool).setVisible()
        setupToolbar(
            findViewById<Toolbar>(R.id.toolbar),
            show = true,
            navigationId = 0,
            title = getString(R.string.toolbar_baby_profile)
        )
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tvTitle).setGone()
        findViewById<TextView>(R.id.tvProfileSettings).setGone()
        findViewById<MaterialButton>(R.id.btBabySkip).setGone()
        // Delete replaces skip only when at least two babies exist and the screen was not opened
        // for growth info. The button's click handler then asks for confirmation in edit mode.
        if (getTotalBabyCount() >= 2 && !isGrowthInfo) {
          findViewById<MaterialButton>(R.id.btBabySkip).setVisible()
          findViewById<MaterialButton>(R.id.btBabySkip).text = getString(R.string.delete)
        }
        if (isGrowthInfo) {
          findViewById<AppCompatTextView>(R.id.growthInfoTv).setVisible()
        }
      }
      isNewBaby -> {
        babyId = UUID.randomUUID().toString()
        findViewById<MaterialButton>(R.id.btBabySkip).setGone()
        findViewById<TextView>(R.id.tvProfileSettings).setGone()
      }
      isAddingBaby -> {
        // The added baby needs its own id too, or the save below finds none and sends nothing.
        babyId = UUID.randomUUID().toString()
        mNetworkViewModel.setSmartPumpInput()
        findViewById<MaterialButton>(R.id.tvAddBaby).setVisible()
        findViewById<MaterialButton>(R.id.btBabySkip).setGone()
      }
    }

    findViewById<TextView>(R.id.tvGender2).setOnClickListener {
      showGenderPicker(findViewById(R.id.tvGender2), findViewById(R.id.etBabyName2))
    }
    findViewById<TextView>(R.id.tvGender).setOnClickListener {
      showGenderPicker(findViewById(R.id.tvGender), findViewById(R.id.etBabyName))
    }
    findViewById<TextView>(R.id.tvProfileActual).setOnClickListener {
      showDatePicker(findViewById(R.id.tvProfileActual))
    }
    findViewById<TextView>(R.id.tvProfileActual2).setOnClickListener {
      showDatePicker(findViewById(R.id.tvProfileActual2))
    }
    findViewById<TextView>(R.id.tvProfileExpected).setOnClickListener {
      showDatePicker(findViewById(R.id.tvProfileExpected))
    }
    findViewById<TextView>(R.id.tvProfileExpected2).setOnClickListener {
      showDatePicker(findViewById(R.id.tvProfileExpected2))
    }
    findViewById<MaterialButton>(R.id.btBabySave).setOnClickListener {
      validateAndSave()
    }
    // One button serves two roles. In edit mode it deletes the baby after confirmation, and the
    // delete result observer closes the screen. In other modes it skips: it reschedules reminders
    // and leaves without saving.
    findViewById<MaterialButton>(R.id.btBabySkip).setOnClickListener {
      when {
        isEditMode -> showAlertDialog(
            getString(R.string.confirm_delete),
            onPositive = {
              babyId?.let { mDeleteBabyViewModel.requestDeleteBaby(it) }
            }
        )
        else -> {
          restartReminders()
          handleBack()
        }
      }
    }
    // Clears and hides the second baby form and makes the add button clickable again. That
    // clickable state is what validateAndSave reads to decide whether the second baby is included.
    findViewById<AppCompatImageView>(R.id.ivAddBabyDelete).setOnClickListener {
      findViewById<TextInputEditText>(R.id.etBabyName2).setText("")
      findViewById<TextView>(R.id.tvProfileActual2).text = ""
      findViewById<TextView>(R.id.tvProfileExpected2).text = ""
      findViewById<TextView>(R.id.tvGender2).text = ""
      findViewById<AppCompatImageView>(R.id.ivAddBabyDelete).setGone()
      findViewById<MaterialButton>(R.id.tvAddBaby).isClickable = true
    }
    // Opening the second form is marked only by the add button becoming unclickable while the
    // delete icon shows. validateAndSave treats visible plus unclickable as "save two babies".
    findViewById<MaterialButton>(R.id.tvAddBaby).setOnClickListener {
      findViewById<AppCompatImageView>(R.id.ivAddBabyDelete).setVisible()
      findViewById<MaterialButton>(R.id.tvAddBaby).isClickable = false
    }
    findViewById<TextInputEditText>(R.id.etBabyName).addTextChangedListener(nameTextWatcher)
    findViewById<TextInputEditText>(R.id.etBabyName2).addTextChangedListener(nameTextWatcher)

    // Single-save, delete and multi-save results all end the same way: hide the progress, then
    // leave through handleBack.
    mNetworkViewModel.getBabyUpdateResult()
        .observe(this@BabyProfileActivity, Observer {
          hideProgress()
          handleBack()
        })

    mDeleteBabyViewModel.result.observe(this@BabyProfileActivity, Observer {
      hideProgress()
      handleBack()
    })

    // A non-empty "baby_id" extra means an existing profile, so its fields prefill the first form.
    // Without it, a "first_baby_name" extra prefills the name with the second-baby label string.
    intent.extras?.let { bundle ->
      if (!bundle.getString("baby_id", "").isNullOrEmpty()) {
        babyId = bundle.getString("baby_id")
        babyName = bundle.getString("baby_name")
        actualDate = bundle.getString("actual_date")
        expectedDate = bundle.getString("expected_date")
        babyFirstName = bundle.getString("first_baby_name") ?: ""
        val gender: String = bundle.getString("baby_gender") ?: ""

        // Dates are shown exactly as passed, so they must already be in the "MMM dd, yyyy" display
        // form for parseDate and formatDate to read them later.
        actualDate?.let {
          when {
            it.isNotEmpty() && it.length > 0 -> {
              findViewById<TextView>(R.id.tvProfileActual).text = actualDate
            }
          }
        }

        expectedDate?.let {
          when {
            it.isNotEmpty() && it.length > 0 -> {
              findViewById<TextView>(R.id.tvProfileExpected).text = expectedDate
            }
          }
        }
        findViewById<TextInputEditText>(R.id.etBabyName).setText(babyName)

        // For example, "boy" shows genderChoices[0]. "na" leaves the field blank, and any other
        // value, empty included, shows genderChoices[1].
        when {
          gender == "na" -> {
            findViewById<TextView>(R.id.tvGender).text = ""
          }
          gender == "boy" -> {
            findViewById<TextView>(R.id.tvGender)
                .text = genderChoices[0]
          }
          else -> {
            findViewById<TextView>(R.id.tvGender)
                .text = genderChoices[1]
          }
        }
      } else {
        if (!bundle.getString("first_baby_name", "").isNullOrEmpty()) {
          babyFirstName = intent?.getStringExtra("first_baby_name").orEmpty()
          findViewById<TextInputEditText>(R.id.etBabyName).setText(getString(R.string.profile_baby_2))
        }
      }
    }

    // Runs the pending step only after the profile result arrives. It resets the step right after,
    // so a later emission of the same LiveData cannot save twice.
    mNetworkViewModel.getBabyProfileResult().observe(this, Observer {
      hideProgress()
      pendingAction()
      pendingAction = {}
    })
    // Moves the cursor to the end of a prefilled name so that typing appends to it.
    if (findViewById<TextInputEditText>(R.id.etBabyName).isNotEmpty()) {
      findViewById<EditText>(R.id.etBabyName)
          .setSelection(findViewById<TextInputEditText>(R.id.etBabyName)
              .getEditText().length)
    }

    // A baby list emission turns the first form's fields and the back key back on after other
    // callers disabled them through the static setters.
    mNetworkViewModel.getBabyList().observe(this, Observer {
      setFieldsEnabled(true)
      backEnabled = true
    })

    mNetworkViewModel.getMultipleBabiesResult()
        .observe(this@BabyProfileActivity, Observer {
          hideProgress()
          handleBack()
        })
  }

  /**
   * Modes other than edit and new baby (adding, or no flag) clear the back stack and open
   * HomeActivity. Edit and new-baby modes return to the caller through onBackPressed, which
   * backEnabled can block.
   */
  internal fun handleBack() {
    if (!isEditMode && !isNewBaby) {
      launchActivityWithClearStack(HomeActivity::class.java)
    } else {
      onBackPressed()
    }
  }

  private fun restartReminders() {
    // Fires BootCompleteReceiver two seconds from now.
    val alarmExact = getSystemService(ALARM_SERVICE) as AlarmManager
    val jobIntent = Intent(this, BootCompleteReceiver::class.java)
    // A fixed request code with FLAG_UPDATE_CURRENT makes repeated calls replace the same pending
    // broadcast instead of stacking alarms. Only the most recent call's time stays scheduled.
    val pendingIntent = PendingIntent.getBroadcast(
        this, 22222,
        jobIntent, PendingIntent.FLAG_UPDATE_CURRENT
    )
    var futureIn = System.currentTimeMillis()
    futureIn += 2000
    alarmExact.setExact(AlarmManager.RTC_WAKEUP, futureIn, pendingIntent)
    // The stored next reminder is cleared so the receiver computes reminders afresh when it fires.
    ReminderPreferences.instance.edit { clearNextReminder() }
  }

  /**
   * Writes the first form to BabyPreferences. Missing dates become empty strings rather than null,
   * and a null babyId would be stored as the text "null" by toString.
   */
  private fun saveBabyInfo() {
    BabyPreferences.instance.saveBabyInfo(
        babyId = babyId.toString(),
        name = findViewById<TextInputEditText>(R.id.etBabyName).getEditText(),
        expected = formatDate(findViewById<TextView>(R.id.tvProfileExpected))
            ?: "",
        birth = formatDate(findViewById<TextView>(R.id.tvProfileActual))
            ?: "",
        gender = parseGender(findViewById<TextView>(R.id.tvGender))
    )
  }

  /**
   * Only the first failing check acts: each when branch either shows one error or saves, so fixing
   * one field can reveal the next. The first form is checked in the order name, expected date,
   * birth date, gender.
   */
  private fun validateAndSave() {
    when {
      findViewById<TextInputEditText>(R.id.etBabyName).getEditText().isEmpty() -> {
        findViewById<TextInputLayout>(R.id.tilName).error = getString(R.string.error_baby_name)
      }
      formatDate(findViewById<TextView>(R.id.tvProfileExpected))
          .isNullOrEmpty() -> {
        findViewById<TextInputLayout>(R.id.tilExpectedDate).error = getString(R.string.expected_date_alert)
      }
      formatDate(findViewById<TextView>(R.id.tvProfileActual))
          .isNullOrEmpty() -> {
        findViewById<TextInputLayout>(R.id.tilActualDate).error = getString(R.string.actual_date_alert)
      }
      findViewById<TextView>(R.id.tvGender).text.toString().isEmpty() -> {
        findViewById<TextInputLayout>(R.id.tilGender).error = getString(R.string.gender_alert)
      }
      // The second baby form is open, so both babies are saved together.
      findViewById<MaterialButton>(R.id.tvAddBaby).visibility == View.VISIBLE
          && !findViewById<MaterialButton>(R.id.tvAddBaby).isClickable -> {
        // The first baby keeps babyId while the second gets a new UUID on each attempt. Each
        // failed check on the second form returns before anything is sent.
        when {
          isNetworkAvailable() -> {
            when {
              findViewById<TextInputEditText>(R.id.etBabyName2).getTrimmedText().isEmpty() -> {
                findViewById<TextInputLayout>(R.id.tilName2).error = getString(R.string.error_baby_name)
                return
              }
              findViewById<TextInputEditText>(R.id.etBabyName2).getTrimmedText() ==
                  findViewById<TextInputEditText>(R.id.etBabyName).getTrimmedText() -> {
                showAlertDialog(
                    message = getString(R.string.alert_same_baby_name),
                    onPositive = {
                      return@showAlertDialog
                    }
                )
                return
              }
              formatDate(findViewById<TextView>(R.id.tvProfileExpected2))
                  .isNullOrEmpty() -> {
                findViewById<TextInputLayout>(R.id.tilExpectedDate2).error =
                        getString(R.string.expected_date_alert)
                return
              }
              formatDate(findViewById<TextView>(R.id.tvProfileActual2))
                  .isNullOrEmpty() -> {
                findViewById<TextInputLayout>(R.id.tilActualDate2).error =
                        getString(R.string.actual_date_alert)
                return
              }
            }
            val babyInput1 = BabyProfile.builder()
            babyInput1.setProfileId(babyId.toString())
            babyInput1.setName(findViewById<TextInputEditText>(R.id.etBabyName).getEditText())
            babyInput1.setDateExpected(formatDate(findViewById<TextView>(R.id.tvProfileExpected)))
            babyInput1.setDateOfBirth(formatDate(findViewById<TextView>(R.id.tvProfileActual)))
            babyInput1.setGender(parseGender(findViewById<TextView>(R.id.tvGender)))

            val babyInput2 = BabyProfile.builder()
            babyInput2.setProfileId(UUID.randomUUID().toString())
            babyInput2.setName(findViewById<TextInputEditText>(R.id.etBabyName2).getEditText())
            babyInput2.setDateExpected(formatDate(findViewById<TextView>(R.id.tvProfileExpected2)))
            babyInput2.setDateOfBirth(formatDate(findViewById<TextView>(R.id.tvProfileActual2)))
            babyInput2.setGender(parseGender(findViewById<TextView>(R.id.tvGender2)))

            mNetworkViewModel.saveBabyProfiles(listOf(babyInput1.build(), babyInput2.build()))
            onProgressAction()
          }
          // Without a network, Android 10 and later open the connectivity panel instead of showing
          // the text alert, and nothing is saved on either path.
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            // Opens the system internet connectivity panel.
            startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
          }
          else -> {
            showAlertDialog(getString(R.string.alert_check_for_internet))
          }
        }
      }
      // Checked only when the second form is closed. It blocks saving the first form under the
      // other baby's name, for example "Mia" when babyFirstName is "Mia".
      babyFirstName == findViewById<TextInputEditText>(R.id.etBabyName).getEditText() -> {
        showAlertDialog(
            message = getString(R.string.alert_same_baby_name),
            onPositive = {
              return@showAlertDialog
            }
        )
      }
      // New babies go straight to the server with the id made in onCreate. They do not wait for a
      // profile result.
      isNewBaby -> {
        when {
          isNetworkAvailable() -> {
            saveBaby()
          }
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            // Opens the system internet connectivity panel.
            startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
          }
          else -> {
            showAlertDialog(getString(R.string.alert_check_for_internet))
          }
        }
      }
      // Edit mode with a network defers saving to pendingAction. setBabyId is called after the
      // progress is shown, and the getBabyProfileResult observer later runs the local and server
      // saves.
      isNetworkAvailable() -> {
        if (babyId != "" && babyId != null) {
          pendingAction = {
            saveBabyInfo()
            // The edited profile goes to the server too; its result closes the screen.
            saveBaby()
          }

          onProgressAction()

          mNetworkViewModel.setBabyId(babyId = babyId!!)
        }
      }
      else -> saveBaby()
    }
  }

  /**
   * Builds one BabyProfile from the first form and sends it through saveBabyProfile. The result
   * observer then hides the progress and calls handleBack.
   */
  private fun saveBaby() {
    when {
      babyId.isNullOrEmpty() -> showAlertDialog(
          getString(R.string.alert_baby_id_not_found),
          onPositive = {
            handleBack()
          }
      )
      else -> {
        val newBabyInput = BabyProfile.builder()
        newBabyInput.setProfileId(babyId.toString())
        newBabyInput.setName(findViewById<TextInputEditText>(R.id.etBabyName).getEditText())
        newBabyInput.setDateExpected(formatDate(findViewById<TextView>(R.id.tvProfileExpected)))
        newBabyInput.setDateOfBirth(formatDate(findViewById<TextView>(R.id.tvProfileActual)))
        newBabyInput.setGender(parseGender(findViewById<TextView>(R.id.tvGender)))
        mNetworkViewModel.saveBabyProfile(newBabyInput)
        onProgressAction()
      }
    }
  }

  /**
   * Hiding the skip/delete button while a request runs keeps a second save or delete from
   * starting. hideProgress decides whether it comes back.
   */
  internal fun onProgressAction() {
    findViewById<ProgressBar>(R.id.pbWaiting).setVisible()
    findViewById<MaterialButton>(R.id.btBabySave).setInvisible()
    findViewById<Button>(R.id.btBabySkip).setGone()
  }

  private fun hideProgress() {
    findViewById<ProgressBar>(R.id.pbWaiting).setGone()
    findViewById<MaterialButton>(R.id.btBabySave).setVisible()
    // The && binds before the ||. For example, adding mode shows it regardless of count, while
    // edit mode with one baby hides it (false || (true && false)).
    findViewById<Button>(R.id.btBabySkip).visibility =
        if (isAddingBaby || isEditMode && getTotalBabyCount() >= 2) View.VISIBLE else View.GONE
  }

  /**
   * Only the first form's fields are toggled. The second form's fields stay enabled.
   */
  internal fun setFieldsEnabled(enabled: Boolean) {
    findViewById<TextView>(R.id.tvProfileExpected).isClickable = enabled
    findViewById<TextView>(R.id.tvProfileActual).isClickable = enabled
    findViewById<EditText>(R.id.etBabyName).isEnabled = enabled
    findViewById<TextView>(R.id.tvGender).isClickable = enabled
  }

  /**
   * The dialog preselects the current text. On accept it writes the chosen string, clears both
   * gender errors whichever field changed, and drops focus from the paired name field. Cancel does
   * nothing.
   */
  private fun showGenderPicker(view: TextView, nameField: TextInputEditText) {
    SingleChoiceDialog.newInstance(
        title = getString(R.string.select_gender_title),
        items = resources.getStringArray(R.array.gender_array),
        selectedValue = view.text.toString(),
        onAcceptListener = object : SingleChoiceDialog.OnDialogListener {
          override fun onAccept(subject: SingleChoiceDialog, any: Any?) {
            if (any is String) {
              view.text = any
              findViewById<TextInputLayout>(R.id.tilGender2)?.isErrorEnabled = false
              findViewById<TextInputLayout>(R.id.tilGender)?.isErrorEnabled = false
              nameField.clearFocus()
            }
          }
        },
        onCancelListener = object : SingleChoiceDialog.OnDialogListener {}
    ).show(supportFragmentManager, "Baby Profile")
  }

  /**
   * The picker opens on the field's current date, or today when the field is empty. Its arguments
   * are passed as day, zero-based month, year.
   */
  private fun showDatePicker(view: TextView) {
    hideKeyboard()
    val selectedDate = parseDate(view.text.toString())
    val datePickerDialog = DatePickerFragment.newInstance(
        selectedDate.get(Calendar.DAY_OF_MONTH),
        selectedDate.get(Calendar.MONTH),
        selectedDate.get(Calendar.YEAR)
    )
    datePickerDialog.setOnDateSelectedListener(object : DatePickerFragment.DateSelectedListener {
      override fun onDateSelected(year: Int, month: Int, day: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        // With an English default locale, picking 2021, month 2 (March), day 5 shows "Mar 05,
        // 2021". All four date errors are cleared on any pick.
        view.text = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(calendar.time)
        findViewById<TextInputLayout>(R.id.tilActualDate)?.isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tilActualDate2)?.isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tilExpectedDate2)?.isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tilExpectedDate)?.isErrorEnabled = false
      }
    })
    datePickerDialog.show(supportFragmentManager, "calendar_dashboard")
  }

  /**
   * The text is compared with the first gender entry only. Any other text, including an empty
   * field, yields FEMALE.
   */
  private fun parseGender(text: TextView): BabySex {
    return when {
      (text.text.toString() == resources.getStringArray(R.array.gender_array)[0]
          ) -> BabySex.MALE
      else -> BabySex.FEMALE
    }
  }

  /**
   * SimpleDateFormat.parse stores the parsed fields in the formatter's own calendar, which is
   * returned here instead of the Date that parse returns.
   */
  private fun parseDate(dateString : String): Calendar = if (dateString.isEmpty()) {
      Calendar.getInstance()
    } else {
      val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
      sdf.parse(dateString)
      sdf.calendar
    }


  /**
   * Converts the display form to the server form: "Mar 05, 2021" becomes "2021-03-05". An empty
   * field gives null, which validateAndSave reports as a missing date.
   */
  private fun formatDate(date: TextView): String? {
    return when{
    date.text.isEmpty() -> null
    else ->  {
            val parsedCalendar = parseDate(date.text.toString())
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(parsedCalendar.time)
        }
  }
  }

  /** Allows or blocks the back key (blocked while a delete runs). */
  internal fun setBackEnabled(enabled: Boolean) {
    backEnabled = enabled
  }

  /** The action run once the profile result arrives (pendingAction). */
  internal var action: () -> Unit
    get() = pendingAction
    set(value) {
      pendingAction = value
    }

  /**
   * These getters hand the activity's view models and calendar to callers outside the class. They
   * must not be read before onCreate has assigned the view models.
   */
  internal val networkViewModel: BabyViewModel
    get() = mNetworkViewModel

  internal val deleteBabyViewModel: DeleteBabyViewModel
    get() = mDeleteBabyViewModel

  /** The calendar the date pickers set. */
  internal val mCurrentCalendar: Calendar
    get() = calendar

  /** Checks the form and saves (the save button). */
  internal fun onSaveClicked() = validateAndSave()

  /**
   * The screen's steps for the listeners and observers that reach them through the class (the
   * Java ones through these static methods).
   */
  companion object {
    @JvmStatic
    fun showGenderPicker(activity: BabyProfileActivity, view: TextView, nameField: TextInputEditText) =
        activity.showGenderPicker(view, nameField)

    @JvmStatic
    fun showDatePicker(activity: BabyProfileActivity, view: TextView) = activity.showDatePicker(view)

    @JvmStatic
    fun validateAndSave(activity: BabyProfileActivity) = activity.validateAndSave()

    /** Shows the progress in place of the buttons, or (by default) hides it again. */
    @JvmStatic
    @JvmOverloads
    fun showProgressFor(activity: BabyProfileActivity, show: Boolean = false) {
      // The default false hides the progress and restores the buttons, so a Java call with only
      // the activity hides it.
      if (show) activity.onProgressAction() else activity.hideProgress()
    }

    @JvmStatic
    fun setBackEnabled(activity: BabyProfileActivity, enabled: Boolean) = activity.setBackEnabled(enabled)

    @JvmStatic
    fun setFieldsEnabled(activity: BabyProfileActivity, enabled: Boolean) = activity.setFieldsEnabled(enabled)

    /** Reschedules the reminders after the babies changed. */
    @JvmStatic
    fun scheduleBootReminder(activity: BabyProfileActivity) = activity.restartReminders()

    /** Records in the log that the baby's profile was saved. */
    @JvmStatic
    fun trackBabySave(activity: BabyProfileActivity) =
        logInfoActivity(activity, "Baby profile saved: ${activity.babyId}")

    @JvmStatic
    fun handleBack(activity: BabyProfileActivity) = activity.handleBack()
  }
}
